// Stand-in for the realtime database's DatabaseError: a listener is cancelled with one.
package com.google.firebase.database;

public class DatabaseError {
    public static DatabaseError fromException(Throwable e) {
        // Drops e; the library's error keeps its message.
        return new DatabaseError();
    }
}
