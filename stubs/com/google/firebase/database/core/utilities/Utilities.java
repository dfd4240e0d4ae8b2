// Stand-in for the realtime database's Utilities: URL parsing and hard asserts.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;

import java.net.URI;
import java.net.URISyntaxException;

public class Utilities {
    /** Host and path of an http(s) database URL. */
    public static ParsedUrl parseUrl(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null || !("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())))
                throw new DatabaseException("Invalid Firebase Database url specified: " + url);
            return new ParsedUrl(uri.getHost(), new Path(uri.getPath() == null ? "" : uri.getPath()));
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified: " + url);
        }
    }

    /**
     * Throws IllegalStateException here, where the library's hardAssert throws AssertionError.
     */
    public static void hardAssert(boolean condition, String message) {
        if (!condition) throw new IllegalStateException("hardAssert failed: " + message);
    }
}
