/*
 * Joins with +, so a null argument appears as the text "null".
 */
package util;

/**
 * String joining used to build file names.
 */
public final class Strings {
    public static String concat(String first, String second) {
        return first + second;
    }
}
