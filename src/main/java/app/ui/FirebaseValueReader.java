package app.ui;

import com.google.firebase.database.DataSnapshot;

import java.util.Objects;

/**
 * Reads a child value of a Firebase snapshot as a string.
 */
public final class FirebaseValueReader {
    public static String getStringValue(DataSnapshot snapshot, String key)
    {

        java.lang.Object value = snapshot.child(key).getValue();
        // A missing or null child value throws instead of returning null.
        Objects.requireNonNull(value);
        return value.toString();

    }
}
