// Stand-in for the realtime database's Validation: path checks.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;

public class Validation {
    /** Keys may hold no '.', '#', '$', '[', ']' or control characters. */
    public static void validateRootPathString(String path) {
        // Unlike the library, .info paths are rejected too.
        if (!path.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*"))
            throw new DatabaseException("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
    }
}
