package android.support.v4.media;

/**
 * The app's string step (own code in the package its callers name): a builder that starts with
 * the given text, for the caller to append to.
 */
public final class a_2 {
    public static StringBuilder a(String start) {
        return new StringBuilder(start);
    }
}
