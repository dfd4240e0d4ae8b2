// Stand-in for the realtime database's DatabaseException: unchecked.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
