/*
 * Modifies the builder in place, so it keeps the appended text, and reusing one builder across
 * calls accumulates output.
 */
package s;

/**
 * The app's string step (own code in the package its callers name): appends two parts to a
 * builder and returns the whole text, e.g. "https://" + project + "-default-rtdb.firebaseio.com".
 */
public final class b_2 {
    public static String a(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }
}
