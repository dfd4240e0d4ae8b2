// Stand-in for the ad SDK's failure to decode a hidden name.
package ads;

public class DecodingException extends Exception {
}
