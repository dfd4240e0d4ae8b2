/*
 * End-to-end tests of the Cloud screen, driven through AppTest's start, act, view and texts
 * helpers. Before each test, a JSON catalogue of five songs on three albums is written to a temp
 * directory together with a PNG cover per album. The musicapp.catalogue system property names that
 * catalogue and is cleared afterwards. Tests open the Cloud screen from tvBarMain, read list texts
 * and check MusicService's static playback state. Calling write again mid-test replaces the
 * catalogue before a pull to refresh.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import launcher.AppTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/* The online catalogue (Cloud), served from a JSON file of songs over three albums and two artists. */
public class CloudJobsTest extends AppTest {
    public File json;

    /** Writes the catalogue and its covers (small PNGs) into a temp dir and names it to the app. */
    @Before
    public void catalogue() throws Exception {
        File dir = Files.createTempDirectory("cloud").toFile();
        json = new File(dir, "catalogue.json");
        write("s1 2 Sun Ola Days 2020", "s2 1 Moon Ola Days 2020", "s3 1 Star Ola Nights 2021",
                "s4 1 Sea Kai Waves 2019", "s5 2 Tide Kai Waves 2019");
        System.setProperty("musicapp.catalogue", json.getPath());
        // currentIndex is static in MusicService, so it is reset here; otherwise a previous test's
        // index would carry over.
        MusicService.currentIndex = -1;
    }

    /** Each song: id, track, title, artist, album, year; a cover per album. */
    public void write(String... songs) throws Exception {
        StringBuilder text = new StringBuilder();
        for (String song : songs) {
            // Fields are split on single spaces, so names cannot contain spaces. For example, "s2
            // 1 Moon Ola Days 2020" is id s2, track 1, title Moon, artist Ola, album Days, year
            // 2020.
            String[] s = song.split(" ");
            // Songs of one album share one cover file, and each song rewrites it with the same
            // image.
            File art = new File(json.getParentFile(), s[4] + ".png");
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            // The red channel is the album name's length times 40, so Days gets 160 and Waves 200;
            // albums whose names differ in length get different colours.
            bitmap.eraseColor(Color.rgb(s[4].length() * 40, 60, 90));
            try (FileOutputStream out = new FileOutputStream(art)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // %2$s reuses the id as the stream path and the id field, and %5$s reuses the artist
            // as composer. The first argument puts a comma before every entry except the first.
            text.append(String.format("%s\"%s\": {\"track\": \"%s\", \"path\": \"https://example.com/%2$s.mp3\", \"title\": \"%s\","
                    + " \"artist\": \"%s\", \"album\": \"%s\", \"duration\": \"200000\", \"dateAdded\": \"1700000000\", \"id\": \"%2$s\","
                    + " \"year\": \"%s\", \"composer\": \"%5$s\", \"isMusic\": \"1\", \"artUrl\": \"%s\"}",
                    text.length() == 0 ? "" : ", ", s[0], s[1], s[2], s[3], s[4], s[5], art.toURI()));
        }
        // Songs are keyed by id inside a top-level "Songs" object, and each call replaces the
        // whole file.
        Files.write(json.toPath(), ("{\"Songs\": {" + text + "}}").getBytes());
    }

    @After
    public void forget() {
        System.clearProperty("musicapp.catalogue");
    }

    /** A finger pulls the Cloud screen down from its top, as pull to refresh wants. */
    public void pull() {
        View v = view("swipeRefresh", 1);
        // The drag spans 300 dp, converted to pixels with the display density, starting from y 0
        // at the view's top.
        float y = 300 * v.getResources().getDisplayMetrics().density;
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, y, 0));
    }

    /**
     * True only while the player is playing, MainActivity is streaming, and the current playlist
     * entry has this title.
     */
    public boolean playing(String title) {
        return MusicService.mediaPlayer.isPlaying() && MainActivity.isStreaming
                && MusicService.playlist.get(MusicService.currentIndex).title.equals(title);
    }

    /** On a fresh app: the notification's next, then its play button twice, keep streaming the list; none is recorded as recently played. */
    public void nextAndPlayPauseKeepStreaming(List<String> list) throws Exception {
        // After next, the current index must be on the list's second title.
        act("wait 1000", "notify actionNext", "wait 1000");
        assertEquals(list.get(1), MusicService.playlist.get(MusicService.currentIndex).title);
        act("notify actionPlay", "wait 500", "notify actionPlay", "wait 1000");
        assertTrue(playing(list.get(1)));
        assertEquals(list, titles(MusicService.playlist));
        // An empty previousPlaylist is how this check shows that nothing was recorded as recently
        // played.
        assertEquals(List.of(), MusicService.previousPlaylist);
    }

    @Test
    public void cloudShowsAlbumsArtistsAndRecentlyAddedAndRefreshes() throws Exception {
        start("allow", "tap tvBarMain 3", "wait 500");
        // The rows read the three albums, then the two artists, then the songs in reverse of
        // catalogue order, so Tide, written last, comes first.
        assertEquals(List.of("Days", "Nights", "Waves", "Ola", "Kai", "Tide", "Sea", "Star", "Moon", "Sun"), texts("music_file_name"));
        // For the artist rows this column shows one of their albums, Days for Ola and Waves for
        // Kai; album and song rows show their artist.
        assertEquals(List.of("Ola", "Ola", "Kai", "Days", "Waves", "Kai", "Kai", "Ola", "Ola", "Ola"), texts("music_file_artist"));
        assertNull(view("shimmer", 1));
        assertNull(view("tvConnection", 1));
        // The new catalogue keeps Sun and adds Rain on album Clouds by Mia. After the pull, only
        // these two songs with their albums and artists are listed.
        write("s1 2 Sun Ola Days 2020", "s6 1 Rain Mia Clouds 2022");
        pull();
        act("wait 100");
        assertEquals(List.of("Days", "Clouds", "Ola", "Mia", "Rain", "Sun"), texts("music_file_name"));
        assertEquals(2, MusicService.onlineSongs.size());
    }

    @Test
    public void offlineShowsTheMessageAndRefreshOffersSettings() throws Exception {
        // With the network off, the screen shows tvConnection instead of the online layout.
        start("allow", "network off", "tap tvBarMain 3", "wait 500");
        assertNotNull(view("tvConnection", 1));
        assertNull(view("linearLayoutOnlineMusic", 1));
        pull();
        act("wait 100");
        // A pull while offline opens a dialog whose button1 reads Settings, and button2 closes it.
        assertEquals(List.of("Settings"), texts("button1"));
        act("tap button2");
        assertNull(view("button1", 1));
    }

    /** The titles the online search sheet lists. */
    public List<String> results() {
        return in(view("recyclerViewSearchSongs", 1), "music_file_name");
    }

    @Test
    public void searchShowsMatchingOnlineSongs() throws Exception {
        start("allow", "tap tvBarMain 3", "wait 500", "tap etSearchOnline", "wait 500", "type etSearchOnline S");
        // Matches come in catalogue order. "mOO" finding Moon shows that case is ignored, and an
        // empty query lists nothing.
        assertEquals(List.of("Sun", "Star", "Sea"), results());
        act("type etSearchOnline mOO");
        assertEquals(List.of("Moon"), results());
        act("type etSearchOnline ", "wait 200");
        assertEquals(List.of(), results());
    }

    @Test
    public void streamPlaysWithNotification() throws Exception {
        start("allow", "tap tvBarMain 3", "wait 500", "tap etSearchOnline", "wait 500", "type etSearchOnline Tide",
                "tap audio_item 1", "wait 1000");
        assertTrue(playing("Tide"));
        assertNull(view("progressBarPlayingPlayBtn", 1));
        // The one-song playlist streams from the catalogue's path for s5.
        assertEquals("https://example.com/s5.mp3", MusicService.playlist.get(0).path);
        boolean shown = false;
        // Every posted notification is scanned for one titled Tide.
        for (Notification n : shadowOf(session.app.getSystemService(NotificationManager.class)).getAllNotifications())
            shown |= "Tide".equals(n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(shown);
    }

    @Test
    public void onlineAlbumPlaysATrackAndShuffles() throws Exception {
        start("allow", "tap tvBarMain 3", "wait 500", "tap music_img 1", "wait 500");
        // music_img 1 opens the album Days, whose header shows its title, artist and year.
        assertEquals(List.of("Days", "Ola", "2020"), List.of(texts("titleItem").get(0), texts("artistItem").get(0), texts("yearItem").get(0)));
        // Tracks follow their track numbers: Moon is 1 and Sun is 2.
        assertEquals(List.of("Moon", "Sun"), texts("music_file_name"));
        assertEquals(List.of("Ola", "Ola"), texts("music_file_artist"));
        act("tap cardShuffleAlbum");
        // The shuffled order is not known in advance, so the check uses whatever playlist the
        // shuffle produced.
        nextAndPlayPauseKeepStreaming(titles(MusicService.playlist));
        // trackNo 2 plays the second listed track, Sun, and cardPlayAlbum then starts from the
        // first, Moon.
        act("tap trackNo 2", "wait 1000");
        assertTrue(playing("Sun"));
        act("tap cardPlayAlbum", "wait 1000");
        assertTrue(playing("Moon"));
    }

    @Test
    public void onlineArtistShowsItsAlbums() throws Exception {
        // The fourth music_img is the first artist row, Ola, which lists the albums Days and
        // Nights.
        start("allow", "tap tvBarMain 3", "wait 500", "tap music_img 4", "wait 500");
        assertEquals("Ola", texts("tv3rdTitle").get(0));
        assertEquals(List.of("Days", "Nights"), texts("music_file_name"));
        act("tap music_img 1", "wait 500");
        assertEquals("Days", texts("tv4thTitle").get(0));
        act("tap cardShuffleAlbum");
        nextAndPlayPauseKeepStreaming(titles(MusicService.playlist));
        act("tap cardPlayAlbum", "wait 1000");
        assertTrue(playing("Moon"));
    }

    @Test
    public void moreListsOpenAndGoBackToCloud() throws Exception {
        start("allow", "tap tvBarMain 3", "wait 500", "tap tvAlbumsMore", "wait 500");
        assertEquals(List.of("Days", "Nights", "Waves"), texts("music_file_name"));
        act("back", "wait 500", "tap tvArtistsMore", "wait 500");
        assertEquals(List.of("Ola", "Kai"), texts("music_file_name"));
        act("tap music_file_name 2", "wait 500");
        // Tapping Kai lists its single album, Waves, whose tracks are Sea (1) and Tide (2).
        assertEquals(List.of("Waves"), texts("music_file_name"));
        act("tap music_img 1", "wait 500");
        assertEquals(List.of("Sea", "Tide"), texts("music_file_name"));
        act("back", "wait 500", "back", "wait 500", "back", "wait 500", "tap tvRecentlyAddedMore", "wait 500");
        // The recently added list shows the songs in the same order as the Cloud screen.
        assertEquals(List.of("Tide", "Sea", "Star", "Moon", "Sun"), texts("music_file_name"));
        act("tap cardPlaySongs");
        // cardPlaySongs plays this list unshuffled, so the playlist must equal it exactly.
        nextAndPlayPauseKeepStreaming(List.of("Tide", "Sea", "Star", "Moon", "Sun"));
        act("back", "wait 500");
        // tv2ndTitle reading Cloud shows that the last back returned to the Cloud screen.
        assertEquals("Cloud", texts("tv2ndTitle").get(0));
        assertNotNull(view("recyclerViewAlbumsOnline", 1));
    }
}
