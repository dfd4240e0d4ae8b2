/*
 * Drives the Library screens with action strings on browse.csv and checks the open section through
 * the FragCheck preference, the rows shown, and MusicService's static lists. Each test starts a
 * session with startOn and a permission grant, then taps, waits and presses back. restart closes
 * the app with back and launches it again, so stored preferences and databases can be checked
 * across launches. Because MusicService and MainActivity keep static state, reset clears it before
 * every test. The last tests write their own small CSV libraries to check the scan and
 * recently-played rules directly.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import android.view.View;

import app.ui.AlbumsFragment;
import app.ui.ArtistViewFragment;
import app.ui.ArtistsFragment;
import app.ui.ComposerListFragment;
import app.ui.ComposerViewFragment;
import app.ui.LibraryFragment;
import app.ui.SongItem;
import app.ui.SongsFragment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import launcher.AppTest;

import org.junit.Before;
import org.junit.Test;

/*
 * The Library bar's sections and back at every depth, editing the bar, the bottom tabs,
 * recently played, songs, albums, artists, composers and the Sort sheet, on browse.csv; then the
 * rules they rest on.
 */
public class LibraryJobsTest extends AppTest {
    /**
     * Most tests use this library; every expected title, album and order below comes from its
     * rows.
     */
    static final String LIB = "src/test/resources/browse.csv";

    @Before
    public void reset() {
        // These statics outlive a test, so clearing the index, the player and the streaming flag
        // keeps one test's playback from leaking into the next.
        MusicService.currentIndex = -1;
        MusicService.mediaPlayer = null;
        MainActivity.isStreaming = false;
    }

    /** Back on the Library closes the app; then it is started again (prefs and databases stay). */
    void restart(String... actions) throws Exception {
        // The short wait lets the activity finish, and the null top activity proves the back press
        // really ended it before the new launch.
        act("back", "wait 300");
        assertNull(session.top());
        startOn(LIB, actions);
    }

    /** Taps the first shown row with that title (the screen's rows come before the player's queue). */
    void tap(String title) throws Exception {
        // Action row numbers count from 1, so indexOf plus one picks the first matching row; a
        // missing title gives -1 and so taps row 0.
        act("tap music_file_name " + (texts("music_file_name").indexOf(title) + 1), "wait 600");
    }

    /**
     * Tests compare this against section names such as Library, Albums, AlbumView or ArtistView;
     * an empty string means nothing is stored.
     */
    String frag() {
        return MainActivity.prefs.getString("FragCheck", "");
    }

    String playing() {
        // Fails unless both the service flag and the player report playback, so a title is
        // returned only for a track that is really playing; currentIndex must be a valid playlist
        // index.
        assertTrue(MusicService.isPlaying && MusicService.mediaPlayer.isPlaying());
        return MusicService.playlist.get(MusicService.currentIndex).title;
    }

    @Test
    public void barOpensEachSectionAndBackReturns() throws Exception {
        startOn(LIB, "allow");
        // names[i - 1] is the label at bar position i on a fresh start.
        String[] names = {"Albums", "Artists", "Cloud", "Composers", "Playlists", "Songs"};
        assertEquals(List.of(names), texts("tvBarMain"));
        for (int i : new int[]{1, 2, 4, 5, 6}) {
            act("tap tvBarMain " + i, "wait 500");
            assertEquals(names[i - 1], frag());
            assertEquals(List.of(names[i - 1]), texts("tv2ndTitle"));
            // The Library title is gone while a section is open, so the section replaces the
            // Library screen.
            assertNull(view("tvLibraryTitle", 1));
            // System back and the header's "Library" label in turn.
            act(i % 2 == 0 ? "back" : "tap tvBackLibrary", "wait 500");
            assertEquals("Library", frag());
        }
    }

    @Test
    public void backAtEveryDepth() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 1", "wait 500");
        // From the album view, the header label goes back one level to the Albums list.
        tap("Lume");
        assertEquals("AlbumView", frag());
        act("tap tvBack2nd", "wait 500");
        assertEquals("Albums", frag());
        tap("Lume");
        // Two backs from the album view: the first returns to Albums, the second to the Library
        // root.
        act("back", "wait 500", "back", "wait 500");
        assertEquals("Library", frag());
        // Artist -> its album and back by labels, then by the system key; the same for a composer.
        String[][] paths = {{"2", "Mara Voss", "Artist"}, {"4", "Elgar", "Composer"}};
        for (String[] p : paths) {
            act("tap tvBarMain " + p[0], "wait 500");
            tap(p[1]);
            assertEquals(p[2] + "View", frag());
            // Red Lines can be reached both from the artist and from the composer, so one album
            // name serves both paths.
            tap("Red Lines");
            assertEquals("AlbumViewOf" + p[2], frag());
            act("tap tvBack3rd", "wait 500");
            assertEquals(p[2] + "View", frag());
            // After coming back from the album, the third-level header still names the artist or
            // composer that was opened.
            assertEquals(List.of(p[1]), texts("tv3rdTitle"));
            act("tap tvBack2nd", "wait 500");
            assertEquals(p[2] + "s", frag());
            tap(p[1]);
            tap("Red Lines");
            act("back", "wait 500");
            assertEquals(p[2] + "View", frag());
            // The first back above already left the album, so these two pass through the view and
            // the list to the Library.
            act("back", "wait 500", "back", "wait 500");
            assertEquals("Library", frag());
        }
    }

    @Test
    public void editedBarKeptAcrossLaunches() throws Exception {
        // Positions 2 and 5 refer to the bar as it stood before Done: Artists and Playlists drop
        // out, and the other four keep their order.
        startOn(LIB, "allow", "tap tvEdit", "wait 500", "tap tvBarMain 2", "tap tvBarMain 5", "tap tvDone", "wait 500");
        List<String> kept = List.of("Albums", "Cloud", "Composers", "Songs");
        assertEquals(kept, texts("tvBarMain"));
        // The edited bar survives a restart, so it is stored and not only held in memory.
        restart();
        assertEquals(kept, texts("tvBarMain"));
        // Position 3 is now Composers, so bar taps follow the shortened list.
        act("tap tvBarMain 3", "wait 500");
        assertEquals("Composers", frag());
        // Editing again, position 2 brings Artists back in its old place between Albums and Cloud,
        // while Playlists stays hidden.
        act("back", "wait 500", "tap tvEdit", "wait 500", "tap tvBarMain 2", "tap tvDone", "wait 500");
        assertEquals(List.of("Albums", "Artists", "Cloud", "Composers", "Songs"), texts("tvBarMain"));
    }

    @Test
    public void bottomTabsSwitch() throws Exception {
        // A section is opened before the tab switch so the test can check that it is still open on
        // return.
        startOn(LIB, "allow", "tap tvBarMain 1", "wait 500", "tap navSearch", "wait 500");
        assertNotNull(view("etSearch", 1));
        assertNull(view("tv2ndTitle", 1));
        act("tap navSettings", "wait 500");
        assertNotNull(view("switchDarkMode", 1));
        // Each tab shows its own view and the previous tab's view is gone.
        assertNull(view("etSearch", 1));
        // Back to the Library tab: the open section is still there and back leaves it.
        act("tap navLibrary", "wait 500");
        assertNull(view("switchDarkMode", 1));
        assertEquals(List.of("Albums"), texts("tv2ndTitle"));
        act("back", "wait 500");
        assertNotNull(view("tvLibraryTitle", 1));
    }

    @Test
    public void recentlyPlayedShownAfterRestartAndPlayable() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 6", "wait 500");
        // The order Kite, Anchor, Kite means the repeat must move Kite to the front rather than
        // add a second entry.
        tap("Kite");
        tap("Anchor");
        tap("Kite");
        act("back", "wait 500");
        restart("wait 500");
        assertNotNull(view("tvRecentlyPlayed", 1));
        // Newest first with no repeat gives Kite, Anchor after the restart.
        assertEquals(List.of("Kite", "Anchor"), in(LibraryFragment.libraryRecycler, "music_file_name"));
        tap("Anchor");
        assertEquals("Anchor", playing());
        // Playing from the recent grid uses the grid's list, in the order it had when tapped, as
        // the playlist.
        assertEquals(List.of("Kite", "Anchor"), titles(MusicService.playlist));
        // Anchor moves to the front at once, so the grid updates without a restart.
        assertEquals(List.of("Anchor", "Kite"), in(LibraryFragment.libraryRecycler, "music_file_name"));
        restart("wait 500");
        // The new order is kept across a second restart.
        assertEquals(List.of("Anchor", "Kite"), in(LibraryFragment.libraryRecycler, "music_file_name"));
    }

    @Test
    public void songsSortedPlayAllShuffleAllPlayOne() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 6", "wait 500");
        List<String> sorted = List.of("Anchor", "Bolt", "Dusk", "Ember", "Glow", "Kite", "Zenith");
        assertEquals(sorted, in(SongsFragment.songsRecyclerView, "music_file_name"));
        // Play all starts at the first sorted song and uses the whole sorted list as the playlist.
        act("tap cardPlaySongs", "wait 500");
        assertEquals("Anchor", playing());
        assertEquals(sorted, titles(MusicService.playlist));
        act("tap cardShuffleSongs", "wait 500");
        assertEquals(1, MainActivity.prefs.getInt("ShuffleCheck", 0));
        // Shuffle sets ShuffleCheck to 1 and reorders the playlist without adding or losing songs;
        // only the sets are compared because the order is random.
        assertEquals(new HashSet<>(sorted), new HashSet<>(titles(MusicService.playlist)));
        // Only checks that a song is still playing after the shuffle.
        playing();
        // Tapping a row still plays exactly that song while shuffle is on.
        tap("Glow");
        assertEquals("Glow", playing());
    }

    @Test
    public void albumsGridAlbumScreenPlayShuffleOneTrack() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 1", "wait 500");
        assertEquals(List.of("Blue Hours", "Iron Sky", "Lume", "Red Lines"), in(AlbumsFragment.albumsRecycler, "music_file_name"));
        // Tiles are sorted by album name and the artist row lines up with each tile, so an artist
        // with two albums appears twice.
        assertEquals(List.of("Mara Voss", "Dex Orr", "Cora Fen", "Mara Voss"), in(AlbumsFragment.albumsRecycler, "music_file_artist"));
        tap("Iron Sky");
        // The album screen's header shows the title, artist and year of the album.
        assertEquals(List.of("Iron Sky", "Dex Orr", "2009"), List.of(texts("titleItem").get(0), texts("artistItem").get(0), texts("yearItem").get(0)));
        assertNotNull(((android.widget.ImageView) view("imageViewItem", 1)).getDrawable());
        // Only the album's own two songs are listed.
        assertEquals(List.of("Bolt", "Zenith"), in(view("recyclerViewAlbum", 1), "music_file_name"));
        act("tap cardPlayAlbum", "wait 500");
        assertEquals("Bolt", playing());
        assertEquals(List.of("Bolt", "Zenith"), titles(MusicService.playlist));
        act("tap cardShuffleAlbum", "wait 500");
        assertEquals(1, MainActivity.prefs.getInt("ShuffleCheck", 0));
        assertEquals(new HashSet<>(List.of("Bolt", "Zenith")), new HashSet<>(titles(MusicService.playlist)));
        tap("Zenith");
        assertEquals("Zenith", playing());
    }

    @Test
    public void artistsListAlbumsOneAlbum() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 2", "wait 500");
        // Artists are listed alphabetically, one row each.
        assertEquals(List.of("Cora Fen", "Dex Orr", "Mara Voss"), in(ArtistsFragment.recyclerView, "music_file_name"));
        tap("Dex Orr");
        // One tile an album, though the album has two of the artist's songs.
        assertEquals(List.of("Iron Sky"), in(ArtistViewFragment.recyclerView, "music_file_name"));
        act("back", "wait 500");
        tap("Mara Voss");
        // An artist with two albums gets two tiles, sorted by album name.
        assertEquals(List.of("Blue Hours", "Red Lines"), in(ArtistViewFragment.recyclerView, "music_file_name"));
        tap("Blue Hours");
        // An album opened from an artist is shown at the fourth header level.
        assertEquals(List.of("Blue Hours"), texts("tv4thTitle"));
        // Only that album's songs are listed.
        assertEquals(List.of("Anchor", "Kite"), in(view("recyclerViewAlbum", 1), "music_file_name"));
        act("tap cardPlayAlbum", "wait 500");
        assertEquals("Anchor", playing());
    }

    @Test
    public void composersListAlbumsOneAlbum() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 4", "wait 500");
        // Composers are listed alphabetically, one row each.
        assertEquals(List.of("Elgar", "Holst", "Satie"), in(ComposerListFragment.composerRecycler, "music_file_name"));
        tap("Elgar");
        // There is one tile for each album that holds at least one of the composer's songs.
        assertEquals(List.of("Iron Sky", "Lume", "Red Lines"), in(ComposerViewFragment.composerAlbumsRecycler, "music_file_name"));
        tap("Lume");
        assertEquals(List.of("Lume"), texts("tv4thTitle"));
        // Only the composer's songs of that album.
        assertEquals(List.of("Glow"), in(view("recyclerViewAlbum", 1), "music_file_name"));
        act("tap cardPlayAlbum", "wait 500");
        // Play album plays only the composer's songs of the album, so Glow is the first and only
        // track.
        assertEquals("Glow", playing());
    }

    /**
     * Taps the sheet row whose id is relative + row + Sort, for example relativeArtistSort; the
     * waits let the sheet open and the list re-sort.
     */
    void sort(String row) throws Exception {
        act("tap tvSort", "wait 300", "tap relative" + row + "Sort", "wait 300");
    }

    @Test
    public void sortSheetSortsEachListAndTheChoiceIsKept() throws Exception {
        startOn(LIB, "allow", "tap tvBarMain 6", "wait 500");
        View songs = SongsFragment.songsRecyclerView;
        sort("Artist");
        // Only the artist column is compared, and by artist the names come grouped in alphabetical
        // order.
        assertEquals(List.of("Cora Fen", "Cora Fen", "Dex Orr", "Dex Orr", "Mara Voss", "Mara Voss", "Mara Voss"), in(songs, "music_file_artist"));
        sort("Recent");
        // This order differs from the title order and is checked again after the restart at the
        // end.
        List<String> recent = List.of("Ember", "Glow", "Zenith", "Anchor", "Bolt", "Dusk", "Kite");
        assertEquals(recent, in(songs, "music_file_name"));
        act("back", "wait 500", "tap tvBarMain 1", "wait 500");
        sort("Artist");
        // Only the first two tiles are compared, because the last artist has two albums whose
        // order between them is not checked.
        assertEquals(List.of("Lume", "Iron Sky"), in(AlbumsFragment.albumsRecycler, "music_file_name").subList(0, 2));
        sort("Recent");
        assertEquals(List.of("Red Lines", "Lume", "Iron Sky", "Blue Hours"), in(AlbumsFragment.albumsRecycler, "music_file_name"));
        act("back", "wait 500", "tap tvBarMain 2", "wait 500");
        sort("Recent");
        // Each list keeps its own sort choice; here the Artists list is sorted by Recent.
        assertEquals(List.of("Mara Voss", "Cora Fen", "Dex Orr"), in(ArtistsFragment.recyclerView, "music_file_name"));
        tap("Mara Voss");
        // The artist's album tiles take a sort of their own, separate from the Artists list.
        sort("Recent");
        assertEquals(List.of("Red Lines", "Blue Hours"), in(ArtistViewFragment.recyclerView, "music_file_name"));
        // One artist: by artist the order stays.
        sort("Artist");
        assertEquals(List.of("Red Lines", "Blue Hours"), in(ArtistViewFragment.recyclerView, "music_file_name"));
        // Title sort is alphabetical by album name.
        sort("Title");
        assertEquals(List.of("Blue Hours", "Red Lines"), in(ArtistViewFragment.recyclerView, "music_file_name"));
        act("back", "wait 500", "back", "wait 500", "tap tvBarMain 4", "wait 500");
        tap("Elgar");
        sort("Recent");
        assertEquals(List.of("Red Lines", "Lume", "Iron Sky"), in(ComposerViewFragment.composerAlbumsRecycler, "music_file_name"));
        sort("Artist");
        // By artist, the album of the alphabetically first artist comes first.
        assertEquals(List.of("Lume", "Iron Sky", "Red Lines"), in(ComposerViewFragment.composerAlbumsRecycler, "music_file_name"));
        act("back", "wait 500", "back", "wait 500");
        // After a restart the Songs list comes back in the Recent order chosen earlier.
        restart("tap tvBarMain 6", "wait 500");
        assertEquals(recent, in(SongsFragment.songsRecyclerView, "music_file_name"));
        assertEquals("Recent", MainActivity.prefs.getString("SortAlbums", ""));
        // The choices are stored under separate keys for each list: SortAlbums holds the last
        // album choice and SortComposersAlbums the composer-albums choice.
        assertEquals("Artist", MainActivity.prefs.getString("SortComposersAlbums", ""));
    }

    /* The rules the jobs rest on: which files the scan keeps; the recently played list. */

    @Test
    public void scanKeepsMusicFilesByNameAndListsOneEntryPerName() throws Exception {
        // A temporary CSV with the same columns as the library lets each scan rule be tested on a
        // single row.
        Path csv = Files.createTempFile("scan", ".csv");
        csv.toFile().deleteOnExit();
        // The rows are: a file in a folder named AUD- that is kept, an .aac file, a -WA file, a
        // .txt file, a row with an empty is_music, and a .wav file with no album.
        Files.write(csv, List.of("_data,title,artist,album,composer,track,year,duration,date_added,is_music,_id",
                "/AUD-1/Sun.mp3,Sun,Ann,One,Bach,1,2000,1000,1,1,1", "/Rain.aac,Rain,Ann,One,,2,2000,1000,2,1,2",
                "/Chat-WA03.mp3,Chat,Ann,One,,3,2000,1000,3,1,3", "/notes.txt,Notes,Ann,One,,4,2000,1000,4,1,4",
                "/Tone.ogg,Tone,Bo,Two,,1,2001,1000,5,,5", "/Wind.wav,Wind,Bo,,Bach,1,2001,1000,6,1,6"));
        // The scan runs at start once permission is allowed, so the lists are already filled here.
        startOn(csv.toString(), "allow");
        // Only the file name counts (a folder named AUD- is fine); "-WA" files, other extensions
        // and rows not marked as music are dropped (the Songs list has sorted them by title).
        assertEquals(List.of("Rain", "Sun", "Wind"), titles(MusicService.allSongs));
        // One entry an album, artist and composer; a song with none is in no such list.
        assertEquals(List.of("Sun"), titles(MusicService.albumList));
        // Rain shares Sun's album and artist, and Wind shares Sun's composer, so only Sun
        // represents them; Wind has no album but adds its own artist.
        assertEquals(List.of("Sun", "Wind"), titles(MusicService.artists));
        assertEquals(List.of("Sun"), titles(MusicService.composerList));
    }

    @Test
    public void recentlyPlayedHoldsNineNewestWithoutRepeatsAndSkipsStreams() throws Exception {
        startOn(LIB, "allow");
        ArrayList<SongItem> songs = new ArrayList<>();
        for (int i = 0; i <= 10; i++) {
            // Eleven songs, S0 to S10, built directly; only the path, the title and the id differ
            // between them.
            songs.add(new SongItem("1", "/m/S" + i + ".mp3", "S" + i, "A", "B", "1000", "1", "id" + i, "2000", null, "1", null));
        }
        MainActivity.isStreaming = false;
        // Playing 0 to 10 keeps the nine newest, S10 down to S2, and drops S0 and S1; the second
        // S5 then moves to the front instead of repeating.
        for (int i : new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 5}) MainActivity.addToRecentlyPlayed(session.top(), songs, i);
        MainActivity.isStreaming = true;
        // A play while streaming is ignored, so S0 does not come back.
        MainActivity.addToRecentlyPlayed(session.top(), songs, 0);
        // Cleared again so the restart below does not start in streaming mode.
        MainActivity.isStreaming = false;
        List<String> expected = List.of("S5", "S10", "S9", "S8", "S7", "S6", "S4", "S3", "S2");
        assertEquals(expected, titles(MusicService.previousPlaylist));
        // Kept in the database: the Library shows the same grid after a restart.
        restart("wait 500");
        assertEquals(expected, in(LibraryFragment.libraryRecycler, "music_file_name"));
    }

    @Test
    public void albumSheetOfSongWithNoAlbumListsNothing() throws Exception {
        Path csv = Files.createTempFile("noalbum", ".csv");
        csv.toFile().deleteOnExit();
        Files.write(csv, List.of("_data,title,artist,album,composer,track,year,duration,date_added,is_music,_id",
                "/Sun.mp3,Sun,Ann,One,,1,2000,60000,1,1,1", "/Wind.mp3,Wind,Bo,,,1,2001,60000,2,1,2"));
        startOn(csv.toString(), "allow", "tap tvBarMain 6", "wait 500");
        tap("Wind");
        // relativeBottomBar expands the player and linearLayoutNameAndArtist opens the album sheet
        // of the playing song.
        act("tap relativeBottomBar", "wait 600", "tap linearLayoutNameAndArtist", "wait 500");
        // The sheet for a song with no album must list nothing at all, not songs from another
        // album.
        assertTrue(in(view("recyclerViewAlbum", 1), "music_file_name").isEmpty());
    }
}
