// Stand-in for the Play-services "repairable" exception.
package services;

public class ServiceRepairableException extends Exception {
}
