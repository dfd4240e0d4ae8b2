// Stand-in for the Play-services "not available" exception.
package services;

public class ServiceUnavailableException extends Exception {
    public ServiceUnavailableException(String message) {
        super(message);
    }
}
