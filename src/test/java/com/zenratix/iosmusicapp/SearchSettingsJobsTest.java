/*
 * Drives search, dark mode and the equalizer from the bottom navigation and Settings. Result rows
 * are read through texts(), and state comes from MainActivity's prefs and its static equalizer.
 * search() clears the player's index before launching and typing into etSearch. equalizerOn()
 * plays the first song, clears the saved preset and band 2 value and switches the equalizer on,
 * leaving Settings open for the preset and band checks. band(n) finds a band's slider by its
 * position in linEqualizerBands.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.List;

import launcher.AppTest;

import org.junit.Test;

/* Search as you type, play a result, the album and artist sheets; dark mode; the equalizer. */
public class SearchSettingsJobsTest extends AppTest {
    void search(String text) throws Exception {
        // MusicService's state is static, so without the reset a song from an earlier test would
        // still be current.
        MusicService.currentIndex = -1;
        start("allow", "tap navSearch", "wait 500", "type etSearch " + text, "wait 300");
    }

    @Test
    public void searchAsYouTypeNoMatchAndClear() throws Exception {
        search("a");
        // songs, then albums, then artists
        assertEquals(List.of("Dawn", "Alpha", "Beta", "Gamma", "Ann Lee", "Bob Ray"), texts("music_file_name"));
        assertEquals(List.of("Songs", "Albums", "Artists"), List.of(texts("tvTracks").get(0), texts("tvAlbums").get(0), texts("tvArtists").get(0)));
        act("type etSearch zzz", "wait 300");
        assertTrue(texts("music_file_name").isEmpty());
        // With no match, the three section headers are hidden too.
        assertTrue(texts("tvTracks").isEmpty() && texts("tvAlbums").isEmpty() && texts("tvArtists").isEmpty());
        act("type etSearch a", "wait 300", "tap imCancel", "wait 300");
        // imCancel empties the field, clears the results and hides itself.
        assertEquals(List.of(""), texts("etSearch"));
        assertTrue(texts("music_file_name").isEmpty());
        assertNull(view("imCancel", 1));
    }

    /* The rule: any case, anywhere in the title, album or artist; an album or artist is listed once. */
    @Test
    public void matchingIgnoresCaseAndListsEachArtistOnce() throws Exception {
        search("N");
        // "N" matches the lowercase n in Dawn and Stone as well as the capital in Noon, and the
        // artist Ann Lee, but no album name.
        assertEquals(List.of("Dawn", "Noon", "Stone", "Ann Lee"), texts("music_file_name"));
        assertTrue(texts("tvAlbums").isEmpty());
    }

    @Test
    public void playSongResultPlaysOnlyThatSong() throws Exception {
        search("o");
        // "o" matches songs Noon and Stone and artists Bob Ray and Cy Moss. audio_item 2 is Stone.
        assertEquals(List.of("Noon", "Stone", "Bob Ray", "Cy Moss"), texts("music_file_name"));
        act("tap audio_item 2", "wait 1000");
        assertEquals(List.of("Stone"), titles(MusicService.playlist));
        assertTrue(MusicService.queue.isEmpty());
        assertTrue(MusicService.mediaPlayer.isPlaying());
        assertEquals(List.of("Stone"), texts("playing_file_name"));
    }

    @Test
    public void albumResultOpensQuickSheetAndPlaysAlbum() throws Exception {
        search("alp");
        // audio_item 1 is Alpha, the only album that "alp" matches.
        act("tap audio_item 1", "wait 500");
        assertEquals(List.of("Alpha", "Ann Lee", "2001"), List.of(texts("titleItem").get(0), texts("artistItem").get(0), texts("yearItem").get(0)));
        // trackNo numbers the album's rows from 1.
        assertEquals(List.of("1", "2"), texts("trackNo"));
        act("tap cardPlayAlbum", "wait 1000");
        assertEquals(List.of("Dawn", "Noon"), titles(MusicService.playlist));
        assertEquals(List.of("Dawn"), texts("playing_file_name"));
    }

    @Test
    public void artistResultOpensSongsSheetAndPlaysThem() throws Exception {
        search("ann");
        assertEquals(List.of("Ann Lee"), texts("music_file_name"));
        act("tap music_file_name 1", "wait 500");
        // the sheet's rows, sorted by title, follow the result's row
        assertEquals(List.of("Dawn", "Noon"), texts("music_file_name").subList(1, 3));
        act("tap cardPlaySongs", "wait 1000");
        assertEquals(List.of("Dawn", "Noon"), titles(MusicService.playlist));
        assertTrue(MusicService.mediaPlayer.isPlaying());
    }

    boolean night() {
        // Reads the night bit of the top activity's configuration.
        return (session.top().getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    @Test
    public void darkModeRestartsThroughSplashAndIsKept() throws Exception {
        start("allow", "tap navSettings", "wait 500");
        android.app.Activity first = session.top();
        int launches = MainActivity.prefs.getInt("LaunchCountMusic", 0);
        assertFalse(night());
        act("tap switchDarkMode", "wait 500");
        // The switch recreates the app through the splash, so a new MainActivity instance is on
        // top.
        assertNotSame(first, session.top());
        assertTrue(session.top() instanceof MainActivity);
        assertEquals(launches + 1, MainActivity.prefs.getInt("LaunchCountMusic", 0)); // the splash ran
        assertEquals("Night", MainActivity.prefs.getString("Mode", ""));
        assertTrue(night());
        act("tap navSettings", "wait 500");
        assertTrue(((android.widget.Checkable) view("switchDarkMode", 1)).isChecked());
        act("tap switchDarkMode", "wait 500");
        assertEquals("Light", MainActivity.prefs.getString("Mode", ""));
        assertFalse(night());
    }

    /* Plays the first song, opens Settings and turns the equalizer on. */
    void equalizerOn() throws Exception {
        MusicService.currentIndex = -1;
        start("allow", "tap tvBarMain 6", "wait 500", "tap audio_item 1", "wait 1000", "tap navSettings", "wait 500");
        // With no saved preset or band 2 value and Equalizer set to false, each run starts from an
        // equalizer that is off, and the switch tap turns it on.
        MainActivity.prefs.edit().remove("EQPreset").remove("BandsValue2").putBoolean("Equalizer", false).apply();
        act("tap switchEqualizer", "wait 500");
    }

    SeekBar band(int n) {
        // Each band's row sits at child 2n of linEqualizerBands and holds its slider as its second
        // child. Band 0 is at child 0 and band 4 at child 8.
        return (SeekBar) ((ViewGroup) ((ViewGroup) view("linEqualizerBands", 1)).getChildAt(2 * n)).getChildAt(1);
    }

    @Test
    public void equalizerOnAndOff() throws Exception {
        equalizerOn();
        assertTrue(MainActivity.prefs.getBoolean("Equalizer", false));
        assertTrue(MainActivity.equalizer.getEnabled());
        assertNotNull(view("cardRock", 1));
        // The view at child 1 shows the first band's frequency.
        assertEquals("60 Hz", ((TextView) ((ViewGroup) view("linEqualizerBands", 1)).getChildAt(1)).getText().toString());
        act("tap switchEqualizer", "wait 500");
        assertFalse(MainActivity.prefs.getBoolean("Equalizer", true));
        assertFalse(MainActivity.equalizer.getEnabled());
        // Switching the equalizer off hides the preset cards.
        assertNull(view("cardRock", 1));
    }

    /* Each preset's five band values (slider progress; level = progress - 1500 mB) and its highlighted label. */
    @Test
    public void presetsSetTheirBandLevels() throws Exception {
        equalizerOn();
        Object[][] presets = {{"cardBass", "tvBass", "Bass", new int[]{2500, 2000, 1500, 2000, 1500}},
                {"cardRock", "tvRock", "Rock", new int[]{1800, 1500, 1000, 2000, 2200}},
                {"cardRB", "tvRB", "R&B", new int[]{2200, 1700, 500, 1500, 2200}},
                {"cardVocal", "tvVocal", "Vocal", new int[]{1300, 1900, 2500, 2500, 1800}},
                {"cardTreble", "tvTreble", "Treble", new int[]{1400, 1500, 1700, 2200, 3000}},
                {"cardCustom", "tvCustom", "Custom", new int[]{1500, 1500, 1500, 1500, 1500}}};
        for (Object[] p : presets) {
            act("tap " + p[0], "wait 300");
            assertEquals(p[2], MainActivity.prefs.getString("EQPreset", ""));
            assertEquals(Color.WHITE, ((TextView) view((String) p[1], 1)).getCurrentTextColor());
            int[] values = (int[]) p[3];
            for (int b = 0; b < 5; b++) {
                assertEquals(p[2] + " band " + b, values[b], band(b).getProgress());
                // For example, Bass band 0 has progress 2500, which gives a level of 2500 - 1500 =
                // 1000 mB.
                assertEquals(p[2] + " band " + b, values[b] - 1500, MainActivity.equalizer.getBandLevel((short) b));
            }
        }
        // Custom was chosen last, so Rock's label is back to gray.
        assertEquals(Color.GRAY, ((TextView) view("tvRock", 1)).getCurrentTextColor());
    }

    @Test
    public void bandMovedByHandBecomesCustomAndAppliesToNextSong() throws Exception {
        equalizerOn();
        MainActivity.prefs.edit().putInt("BandsValue2", 500).apply(); // an earlier custom tuning of band 2
        act("tap cardRock", "wait 300");
        session.touch(band(2), false); // a finger on the middle of band 2: 0 dB
        act("wait 300");
        assertEquals("Custom", MainActivity.prefs.getString("EQPreset", ""));
        assertEquals(Color.WHITE, ((TextView) view("tvCustom", 1)).getCurrentTextColor());
        // Progress 1500, the middle of the slider, replaces the saved 500 and is level 0.
        assertEquals(1500, MainActivity.prefs.getInt("BandsValue2", 0));
        assertEquals(1500, band(2).getProgress());
        assertEquals(0, MainActivity.equalizer.getBandLevel((short) 2));
        android.media.audiofx.Equalizer before = MainActivity.equalizer;
        // Next from the notification loads Noon, the second row, and builds a new Equalizer
        // instance.
        act("notify actionNext", "wait 1000");
        assertEquals("Noon", MusicService.playlist.get(MusicService.currentIndex).title);
        assertNotSame(before, MainActivity.equalizer);
        assertTrue(MainActivity.equalizer.getEnabled());
        // The new equalizer is enabled and gets band 2's saved level, while the slider keeps its
        // value.
        assertEquals(0, MainActivity.equalizer.getBandLevel((short) 2));
        assertEquals(1500, band(2).getProgress());
    }
}
