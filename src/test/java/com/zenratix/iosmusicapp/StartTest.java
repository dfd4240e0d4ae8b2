package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import launcher.AppTest;

import org.junit.Test;

/* The start: splash, then MainActivity; the storage permission; the library scan. */
public class StartTest extends AppTest {
    @Test
    public void launchAllowShowsLibrary() throws Exception {
        start();
        assertTrue(session.top() instanceof MainActivity);
        assertTrue(session.asking);
        act("allow");
        // The voice memo (AUD-) and the row that is no music are dropped.
        assertEquals(List.of("Dawn", "Noon", "River", "Stone"), titles(MusicService.allSongs));
        assertEquals(3, MusicService.albumList.size());
        assertEquals(3, MusicService.artists.size());
        assertEquals(2, MusicService.composerList.size());
        assertTrue(texts("tvBarMain").containsAll(List.of("Albums", "Artists", "Songs")));
        assertNotNull(MainActivity.musicService);
    }

    @Test
    public void permissionRefusedScansNothing() throws Exception {
        MusicService.allSongs = new ArrayList<>();
        MainActivity.musicService = null;
        start("deny");
        assertTrue(session.top() instanceof MainActivity);
        assertTrue(MusicService.allSongs.isEmpty());
        assertNull(MainActivity.musicService);
    }
}
