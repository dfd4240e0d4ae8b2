package app.ui;

import java.util.Objects;

/**
 * Reads a child value of a Firebase snapshot as a string.
 */
public final class FirebaseValueReader {
    public static String getStringValue(r6.a_2 snapshot, String key)
    {

        java.lang.Object value = snapshot.a(key).b();
        // A missing or null child value throws instead of returning null.
        Objects.requireNonNull(value);
        return value.toString();

    }
}
