/*
 * Exercises the playlist features end to end through scripted taps. The checks look at both the
 * screens, through texts() and view(), and what was written to each playlist's SongDatabase and to
 * PlaylistDatabase. create() and pick() work the create and add-songs sheets, stored() reads a
 * playlist's rows straight from its database, and library() writes a changed copy of the library
 * CSV for tests that need other songs. The Art shadow supplies embedded pictures by file path so
 * that collages can be built. noSongPending clears MainActivity's static pending song after each
 * test.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.widget.ImageView;

import app.ui.PlaylistDatabase;
import app.ui.PlaylistsFragment;
import app.ui.SongDatabase;

import com.arslan.musicappios.R;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import launcher.AppTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/* Playlists with their collages; create (names), pick songs, open (Loved too), play, edit, delete; kept across a restart. */
@Config(shadows = PlaylistJobsTest.Art.class)
public class PlaylistJobsTest extends AppTest {
    /** The device's files' embedded album art, by path (the library CSV carries none). */
    @Implements(MediaMetadataRetriever.class)
    public static class Art extends ShadowMediaMetadataRetriever {
        /**
         * Static, so every shadow instance the app creates sees what the test put here. A path
         * with no entry gives null, which is what a file without embedded art returns.
         */
        static Map<String, byte[]> pictures = new HashMap<>();
        String path;

        @Implementation
        protected void setDataSource(String path) {
            // The path is kept because getEmbeddedPicture takes no argument. The super call keeps
            // the shadow's own data-source handling.
            this.path = path;
            super.setDataSource(path);
        }

        @Implementation
        protected byte[] getEmbeddedPicture() {
            return pictures.get(path);
        }
    }

    /** The test library without the rows containing drop, plus the extra rows. */
    Path library(String drop, String... extra) throws Exception {
        List<String> rows = new ArrayList<>();
        // Rows are dropped by substring, so drop must be text found only in the rows to remove.
        // For example, library("River") drops River's row and nothing else.
        for (String row : Files.readAllLines(Paths.get("src/test/resources/library.csv"))) if (!row.contains(drop)) rows.add(row);
        rows.addAll(List.of(extra));
        Path file = Files.createTempFile("library", ".csv");
        // The temp CSV is removed when the JVM exits.
        file.toFile().deleteOnExit();
        return Files.write(file, rows);
    }

    /** On the Playlists screen: a new playlist of these songs, through the create and add-songs sheets. */
    void create(String name, String... titles) throws Exception {
        // The name is typed before frmAdd opens the add-songs sheet. The waits let each sheet
        // open.
        act("tap playlist_adder", "wait 500", "type etvPlaylistName " + name, "tap frmAdd", "wait 500");
        for (String title : titles) pick(title);
        // doneAddSongs closes the picking sheet, and tvDone saves the playlist.
        act("tap doneAddSongs", "wait 500", "tap tvDone", "wait 500");
    }

    /** Taps the song row with that title in the topmost list showing it. */
    void pick(String title) throws Exception {
        // lastIndexOf takes the last match, which is in the list added last, and +1 turns the
        // 0-based index into the 1-based row number that act expects. For example, a match at
        // index 3 becomes "tap music_file_name 4".
        act("tap music_file_name " + (texts("music_file_name").lastIndexOf(title) + 1));
    }

    /** The titles stored in the playlist's database. */
    List<String> stored(String playlist) {
        List<String> titles = new ArrayList<>();
        Cursor c = new SongDatabase(RuntimeEnvironment.getApplication(), playlist).getSongs();
        while (c.moveToNext()) titles.add(c.getString(2));
        c.close();
        return titles;
    }

    /** The song the add-to-playlist dialog was opened for is static: none for the next test. */
    @After
    public void noSongPending() {
        MainActivity.currentSong = null;
        MainActivity.currentSongPending = false;
    }

    @Test
    public void browseShowsEachPlaylistWithItsCollage() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 2x2 PNG gives every song the same decodable cover bytes.
        Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Wind, on album Delta, is added so that one playlist can span four albums.
        Path csv = library("Memo", "/music/Delta/01 Wind.mp3,Wind,Di Fox,Delta,,1,2015,100000,1007,1,7");
        Art.pictures.clear();
        // The first CSV field is the file path, which is the key the shadow looks up. Wind's row
        // is included.
        for (String row : Files.readAllLines(csv)) Art.pictures.put(row.split(",")[0], png.toByteArray());
        startOn(csv.toString(), "allow", "tap tvBarMain 5", "wait 500");
        create("Four", "Dawn", "River", "Stone", "Wind");
        create("Three", "Dawn", "Noon", "River", "Stone");
        // Playlists are listed in the order they were created.
        assertEquals(List.of("Four", "Three"), texts("playlist_name"));
        // Four albums' covers fill the 2x2 collage; three albums leave the first cover alone.
        View four = view("linPlaylistItem", 1), three = view("linPlaylistItem", 2);
        assertEquals(View.VISIBLE, four.findViewById(R.id.lin2PlaylistItem).getVisibility());
        assertNotNull(((ImageView) four.findViewById(R.id.im4PlaylistItem)).getDrawable());
        // Dawn and Noon share album Alpha, so Three's four songs span three albums. Four's songs,
        // Dawn, River, Stone and Wind, span four.
        assertEquals(View.GONE, three.findViewById(R.id.lin2PlaylistItem).getVisibility());
        assertEquals(View.GONE, three.findViewById(R.id.im2PlaylistItem).getVisibility());
    }

    @Test
    public void createPlaylistWithSongsPickedInTheSearchableSheet() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500", "tap playlist_adder", "wait 500", "type etvPlaylistName Mix",
                "tap frmAdd", "wait 500");
        pick("Dawn");
        pick("Noon");
        pick("Noon"); // a second tap unticks
        // The sheet's search narrows the list as you type, and "riv" matches River only.
        act("type etSearchAdd riv");
        assertEquals(List.of("River"), texts("music_file_name"));
        pick("River");
        act("tap doneAddSongs", "wait 500");
        // After doneAddSongs the create sheet lists the ticked songs in order, without the
        // unticked Noon.
        assertEquals(List.of("Dawn", "River"), texts("music_file_name"));
        act("tap tvDone", "wait 500");
        // tvDone closed the create sheet.
        assertNull(view("etvPlaylistName", 1));
        assertEquals(List.of("Mix"), texts("playlist_name"));
        assertEquals(List.of("Dawn", "River"), stored("Mix"));
    }

    @Test
    public void createRefusesAnEmptyOrTakenNameAndStopsAtFifty() throws Exception {
        SQLiteDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The 49 names are inserted straight into playlistDetails before launch, so one more
        // created through the screen makes 50.
        for (int i = 0; i < 49; i++) db.execSQL("insert into playlistDetails values (?)", new Object[]{"P" + i});
        start("allow", "tap tvBarMain 5", "wait 500", "tap playlist_adder", "wait 500", "tap tvDone");
        // tvDone with no name raises an alert and keeps the sheet open. button1 dismisses the
        // alert.
        assertEquals(List.of("Playlist should have some name.."), texts("alertTitle"));
        act("tap button1", "type etvPlaylistName P7", "tap tvDone");
        // P7 is one of the inserted names, so it is refused as taken.
        assertEquals(List.of("Playlist already exists.."), texts("alertTitle"));
        act("tap button1", "type etvPlaylistName Mix", "tap tvDone", "wait 500");
        assertEquals(50, PlaylistsFragment.playlistNames.size());
        // Mix is added last, at index 49.
        assertEquals("Mix", texts("playlist_name").get(49));
        act("tap playlist_adder", "wait 500");
        // At 50 playlists the adder raises the limit alert instead of opening the create sheet.
        assertEquals(List.of("Playlists Limit Reached..."), texts("alertTitle"));
        assertNull(view("etvPlaylistName", 1));
    }

    @Test
    public void sheetsSongGoesIntoANewPlaylistOnlyUnderAFreeName() throws Exception {
        PlaylistDatabase db = new PlaylistDatabase(RuntimeEnvironment.getApplication());
        // Mix is made to exist already, so that the sheet's create path can be refused as taken.
        db.getWritableDatabase().execSQL("insert into playlistDetails values ('Mix')");
        db.close();
        // Holding the first row, Dawn, opens its options. The add entry opens the add-to-playlist
        // sheet, and its adder opens the create sheet.
        start("allow", "tap tvBarMain 6", "wait 500", "hold audio_item 1", "wait 500", "tap relativeAdd_MoreSheet", "wait 500",
                "tap playlist_adder_addToPlaylist", "wait 500", "tap tvDone");
        // A refused name leaves both sheets open for another try, with no "Done!".
        assertEquals(List.of("Playlist should have some name.."), texts("alertTitle"));
        act("tap button1", "type etvPlaylistName Mix", "tap tvDone");
        assertEquals(List.of("Playlist already exists.."), texts("alertTitle"));
        act("tap button1");
        assertNotNull(view("playlist_adder_addToPlaylist", 1));
        // A free name saves the held song into the new playlist and closes the add-to-playlist
        // sheet.
        act("type etvPlaylistName Two", "tap tvDone", "wait 300");
        assertNull(view("playlist_adder_addToPlaylist", 1));
        assertEquals(List.of("Dawn"), stored("Two"));
    }

    @Test
    public void openPlaylistPlayShuffleAndPlayOneSong() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn", "River", "Stone");
        act("tap playlist_name", "wait 700");
        // The opened playlist shows its name as the header and its rows in stored order.
        assertEquals(List.of("Mix"), texts("titleItem"));
        assertEquals(List.of("Dawn", "River", "Stone"), texts("music_file_name"));
        // cardPlayAlbum loads the playlist in order and starts on its first song.
        act("tap cardPlayAlbum", "wait 500");
        assertEquals(List.of("Dawn", "River", "Stone"), titles(MusicService.playlist));
        assertEquals(List.of("Dawn"), texts("playing_file_name"));
        // cardShuffleAlbum turns shuffle on and loads the same three songs in some order, so only
        // the set is compared.
        act("tap cardShuffleAlbum", "wait 500");
        assertEquals(1, MainActivity.prefs.getInt("ShuffleCheck", 0));
        assertEquals(Set.of("Dawn", "River", "Stone"), Set.copyOf(titles(MusicService.playlist)));
        act("tap music_file_name 2", "wait 500");
        assertEquals(List.of("River"), texts("playing_file_name"));
    }

    @Test
    public void lovedSongsOpenUnderTheHeart() throws Exception {
        // Noon, the second Songs row, is loved from its options sheet. The heart entry on the
        // Playlists screen then opens the LovedFav database.
        start("allow", "tap tvBarMain 6", "wait 500", "hold audio_item 2", "wait 300", "tap relativeLove_MoreSheet",
                "wait 300", "tap tvBackLibrary", "wait 700", "tap tvBarMain 5", "wait 500", "tap relative_loved_songs", "wait 700");
        assertEquals(List.of("Loved ❤"), texts("titleItem"));
        assertEquals("Noon", texts("music_file_name").get(0));
        assertEquals(List.of("Noon"), stored("LovedFav"));
    }

    @Test
    public void editAddsAndRemovesSongsThenSavesOrCancels() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn", "River");
        // In edit mode deleteItem 1 removes Dawn, and the database already lacks it before any
        // save.
        act("tap playlist_name", "wait 700", "tap tvEdit", "wait 500", "tap deleteItem 1", "wait 300");
        assertEquals(List.of("River"), texts("music_file_name"));
        assertEquals(List.of("River"), stored("Mix"));
        // frameAdd opens the add-songs sheet from edit mode.
        act("tap frameAdd", "wait 500");
        pick("Stone");
        act("tap doneAddSongs", "wait 500", "tap tvDone", "wait 500");
        // River, already stored, is kept once: the song id is the table's key.
        assertEquals(List.of("River", "Stone"), stored("Mix"));
        act("tap tvEdit", "wait 500", "tap frameAdd", "wait 500");
        pick("Noon");
        // Cancel after picking Noon leaves the stored rows as they were.
        act("tap doneAddSongs", "wait 500", "tap tvCancel", "wait 500");
        assertEquals(List.of("River", "Stone"), stored("Mix"));
        // Cancel also leaves edit mode, so the playlist screen shows tvEdit again.
        assertFalse(MainActivity.inPlaylistMode);
        assertNotNull(view("tvEdit", 1));
    }

    @Test
    public void songOptionsDeleteLeavesTheOpenPlaylistToPlay() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn", "River");
        create("Two", "Stone");
        // Holding Dawn in Mix, the first playlist, and choosing delete removes it from Mix only.
        act("tap playlist_name 1", "wait 700", "hold music_file_name 1", "wait 300", "tap relativeDelete_MoreSheet", "wait 300");
        assertEquals(List.of("River"), stored("Mix"));
        // Play then loads only the rows left in Mix.
        act("tap cardPlayAlbum", "wait 500");
        assertEquals(List.of("River"), titles(MusicService.playlist));
    }

    @Test
    public void deletePlaylistAfterItsConfirmSheet() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn");
        // Tapping delete on the options sheet closes it and opens the confirm sheet.
        act("hold playlist_name", "wait 300", "tap relativeDeletePlaylist", "wait 300");
        assertNull(view("relativeDeletePlaylist", 1));
        act("tap relativeConfirmDeletePlaylist", "wait 300");
        assertNull(view("relativeConfirmDeletePlaylist", 1));
        assertTrue(PlaylistsFragment.playlistNames.isEmpty());
        // Confirming also removes the playlist's own database file, Mix.db.
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath("Mix.db").exists());
    }

    @Test
    public void cancelledDeleteKeepsThePlaylist() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn");
        act("hold playlist_name", "wait 300", "tap relativeDeletePlaylist", "wait 300", "tap tvCancelDeletePlaylist", "wait 300");
        // The cancel closes the confirm sheet without touching the list or the stored rows.
        assertNull(view("relativeConfirmDeletePlaylist", 1));
        assertEquals(List.of("Mix"), PlaylistsFragment.playlistNames);
        assertEquals(List.of("Dawn"), stored("Mix"));
    }

    @Test
    public void keptAcrossRestartLessSongsGoneFromTheLibrary() throws Exception {
        start("allow", "tap tvBarMain 5", "wait 500");
        create("Mix", "Dawn", "River", "Stone");
        // Two backs close the app, and a null session.top() confirms that no activity is left.
        act("back", "wait 500", "back");
        assertNull(session.top());
        // playlistNames is static, so it is reset to make the relaunch load the names from the
        // database.
        PlaylistsFragment.playlistNames = new ArrayList<>();
        // The relaunched library lacks River. Opening the playlist drops River from both the
        // screen and the stored rows.
        startOn(library("River").toString(), "tap tvBarMain 5", "wait 500");
        assertEquals(List.of("Mix"), texts("playlist_name"));
        act("tap playlist_name", "wait 700");
        assertEquals(List.of("Dawn", "Stone"), texts("music_file_name"));
        assertEquals(List.of("Dawn", "Stone"), stored("Mix"));
    }
}
