/*
 * Checks that a catalogue database URL with a path is refused with a DatabaseException when the
 * Cloud section is opened, and that the URL property is always cleared afterwards.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import com.google.firebase.database.DatabaseException;

import launcher.AppTest;

import org.junit.Test;

/* The catalogue's database URL must name the database's root (its own class: the app keeps its settings once made). */
public class CloudUrlTest extends AppTest {
    @Test
    public void databaseUrlWithAPathIsRefused() throws Exception {
        System.setProperty("musicapp.databaseUrl", "https://musicapp-catalogue-default-rtdb.firebaseio.com/music");
        try {
            start("allow");
            // The error surfaces on opening the third bar entry, Cloud, not at start, so the
            // assertion wraps that tap alone.
            DatabaseException e = assertThrows(DatabaseException.class, () -> act("tap tvBarMain 3"));
            assertTrue(e.getMessage(), e.getMessage().endsWith("includes a path: /music"));
        } finally {
            // Cleared in finally so later tests in the same JVM never inherit the URL with a path.
            System.clearProperty("musicapp.databaseUrl");
        }
    }
}
