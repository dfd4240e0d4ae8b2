/*
 * Drives playback through the songs helper, which starts on the Songs list and runs the given
 * actions, then checks MusicService's static state, the mini bar, the expanded player, toasts and
 * the notification. In now() and notifications() a title ends in + when playing and - when paused,
 * and on() reports whether playback runs. The Songs rows are Four, One, Three and Two, and Three
 * always fails to open, which is how the skip and error paths are reached.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.arslan.musicappios.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

/* The player, the music service and its notification, driven by the start's actions. */
public class PlayerJobsTest extends PlayerTest {
    @Test
    public void playFromListShowsTrackAndPostsNotification() throws Exception {
        // Row 2 is One; rows count from 1.
        songs("tap audio_item 2", "wait 300");
        assertEquals(List.of("One", "Ann"), List.of(texts("playing_file_name").get(0), texts("playing_file_artist").get(0)));
        assertTrue(on());
        // There is a single notification, showing One as playing.
        assertEquals(List.of("One+"), notifications());
        act(EXPAND, "wait 600");
        // The expanded player's album line joins the artist and the album with " ---- ".
        assertEquals(List.of("One", "Ann ---- Alpha"), List.of(texts("tvFileName").get(0), texts("tvAlbumName").get(0)));
        assertEquals(R.drawable.album_art, icon(MainActivity.albumArtImage));
    }

    @Test
    public void playPauseFromMiniBarNotificationAndPlayer() throws Exception {
        songs("tap audio_item 2", "wait 300", "tap playing_play_btn", "wait 300");
        assertFalse(on());
        // The mini bar's button switches to the play icon, matching the paused notification.
        assertEquals(R.drawable.play_black, icon(MainActivity.playingPlayButton));
        assertEquals(List.of("One-"), notifications());
        // The notification's play action resumes playback, and the mini bar's icon changes back to
        // pause.
        act("notify actionPlay", "wait 300");
        assertTrue(on());
        assertEquals(R.drawable.pause_icon_black, icon(MainActivity.playingPlayButton));
        // The expanded player's own button also pauses, and its icon is checked separately from
        // the mini bar's.
        act(EXPAND, "wait 600", "tap play_player", "wait 300");
        assertFalse(on());
        assertEquals(R.drawable.play_black, icon(MainActivity.playPauseButton));
    }

    @Test
    public void nextAndPreviousSkipTrackThatCantOpen() throws Exception {
        // Next from One reaches Three, which can't open, so the player skips on to Two and shows
        // the SKIP toast.
        songs("tap audio_item 2", "wait 300", "tap playing_next_btn", "wait 500");
        assertEquals(List.of("Two"), texts("playing_file_name"));
        assertEquals(SKIP, getTextOfLatestToast());
        // Previous from Two passes Three going backwards and lands on One, so Three and Two are
        // queued again.
        act(EXPAND, "wait 600", "tap pre_player", "wait 500");
        assertEquals("One+", now());
        assertEquals(List.of("Three", "Two"), titles(MusicService.queue));
    }

    @Test
    public void streamResumesAfterCall() throws Exception {
        File json = File.createTempFile("catalogue", ".json");
        Files.writeString(json.toPath(), "{\"Songs\": {\"s1\": {\"track\": \"1\", \"path\": \"https://example.com/s1.mp3\", \"title\": \"Sun\","
                + " \"artist\": \"Ola\", \"album\": \"Days\", \"duration\": \"10000\", \"dateAdded\": \"1\", \"id\": \"s1\", \"year\": \"2020\","
                + " \"composer\": \"Ola\", \"isMusic\": \"1\", \"artUrl\": \"\"}}}");
        // A one-song catalogue file is named by this property, so the Cloud search finds Sun in
        // it.
        System.setProperty("musicapp.catalogue", json.getPath());
        try {
            // Back leaves Songs, bar position 3 opens Cloud, and the search lists the streamed
            // song; "call start" then begins a phone call.
            songs("back", "wait 600", "tap tvBarMain 3", "wait 500", "tap etSearchOnline", "wait 500", "type etSearchOnline Sun",
                    "tap audio_item 1", "wait 1000", "call start", "wait 300");
            assertEquals("Sun-", now());
            act("call end", "wait 300");
            // The call pauses the stream and its end resumes it.
            assertEquals("Sun+", now());
        } finally {
            // Cleared in finally so other tests never read this catalogue.
            System.clearProperty("musicapp.catalogue");
        }
    }

    @Test
    public void seekWithEitherBar() throws Exception {
        // A tap on the middle of a bar seeks to the middle of the 10 s track.
        songs("tap audio_item 2", "wait 300", "tap seekBarBottomBar", "wait 100");
        // The seek lands at 5 s of the 10 s track, compared in whole seconds.
        assertEquals(5, MusicService.mediaPlayer.getCurrentPosition() / 1000);
        // After two more seconds the position would be near 7 s, so reading 5 again shows that the
        // expanded bar's tap really seeked.
        act("wait 2000", EXPAND, "wait 600", "tap seekBar", "wait 100");
        assertEquals(5, MusicService.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void trackEndAdvancesPastTrackThatCantOpen() throws Exception {
        // Seeking to 5 s and waiting 6 s lets One finish; the end moves past Three, which can't
        // open, to Two.
        songs("tap audio_item 2", "wait 300", "tap seekBarBottomBar", "wait 6000");
        assertEquals("Two+", now());
        assertEquals(SKIP, getTextOfLatestToast());
        assertEquals(List.of("Two"), texts("playing_file_name"));
    }

    @Test
    public void trackThatCantOpenShowsError() throws Exception {
        // Row 3 is Three, which fails to open, leaving no player, playStatus at notYet and the
        // error text in the mini bar's artist line.
        songs("tap audio_item 3", "wait 300");
        assertEquals(SKIP, getTextOfLatestToast());
        assertNull(MusicService.mediaPlayer);
        assertEquals("notYet", MusicService.playStatus);
        assertEquals(List.of("File is either corrupt or is of invalid format."), texts("playing_file_artist"));
    }

    @Test
    public void shuffleOnThenOff() throws Exception {
        songs("tap audio_item 2", "wait 300", EXPAND, "wait 600", "tap cardShuffle", "wait 300");
        assertEquals(1, MainActivity.prefs.getInt("ShuffleCheck", 0));
        // With shuffle on, the queue is the whole playlist after index 0, so the current song sits
        // at the front.
        assertEquals(MusicService.playlist.subList(1, 4), MusicService.queue);
        String current = playing();
        act("tap cardShuffle", "wait 300");
        assertEquals(0, MainActivity.prefs.getInt("ShuffleCheck", 0));
        // Turning shuffle off restores title order and keeps the same song playing.
        assertEquals(List.of("Four", "One", "Three", "Two"), titles(MusicService.playlist));
        assertEquals(current, playing());
        // The queue is then everything after the current song.
        assertEquals(MusicService.playlist.subList(MusicService.currentIndex + 1, 4), MusicService.queue);
    }

    @Test
    public void volumeFromSlider() throws Exception {
        songs("tap audio_item 2", "wait 300", EXPAND, "wait 600", "tap seekBarV");
        int volume = session.app.getSystemService(AudioManager.class).getStreamVolume(AudioManager.STREAM_MUSIC);
        assertTrue(volume > 0);
        // The tap sets the music stream volume, and it must equal the slider's progress.
        assertEquals(((SeekBar) view("seekBarV", 1)).getProgress(), volume);
    }

    @Test
    public void miniBarExpandsAndBackCollapses() throws Exception {
        songs("tap audio_item 2", "wait 300", EXPAND, "wait 600");
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, MainActivity.playerSheetBehavior.state);
        act("back", "wait 600");
        // Back with the player expanded only collapses it and leaves the Songs section open.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, MainActivity.playerSheetBehavior.state);
        assertEquals(List.of("Songs"), texts("tv2ndTitle"));
    }

    @Test
    public void jumpToQueuedSong() throws Exception {
        // The rows after the Songs list's four are the up-next queue: One, Three, Two.
        songs("tap audio_item 1", "wait 300", EXPAND, "wait 600", "tap audio_item 7", "wait 800");
        // Jumping to Two passes One and Three, so nothing is left in the queue.
        assertEquals("Two+", now());
        assertTrue(MusicService.queue.isEmpty());
        assertEquals(List.of("Two"), texts("tvFileName"));
    }

    @Test
    public void albumSheetOfPlayingSong() throws Exception {
        // Row 4 is Two, from the album Alpha; the sheet lists the album's track numbers.
        songs("tap audio_item 4", "wait 300", EXPAND, "wait 600", "tap linearLayoutNameAndArtist", "wait 500");
        assertEquals(List.of("Alpha", "2001"), List.of(texts("titleItem").get(0), texts("yearItem").get(0)));
        assertEquals(List.of("1", "2"), texts("trackNo"));
        act("tap cardPlayAlbum", "wait 800");
        // Play album replaces the playlist with the album's songs and starts at track 1.
        assertEquals(List.of("One", "Two"), titles(MusicService.playlist));
        assertEquals("One", playing());
    }

    @Test
    public void loveAndUnlove() throws Exception {
        songs("tap audio_item 2", "wait 300", EXPAND, "wait 600", "tap imLovePlayer", "wait 500");
        // Loving adds One to LovedFav, so that list goes from empty to one song.
        assertEquals(1, count("LovedFav"));
        // The first back collapses the player, the second leaves Songs, then Playlists opens the
        // Loved list.
        act("back", "wait 500", "back", "wait 600", "tap tvBarMain 5", "wait 600", "tap relative_loved_songs", "wait 800");
        assertEquals(List.of("Loved ❤"), texts("tv3rdTitle"));
        assertTrue(texts("music_file_name").contains("One"));
        act(EXPAND, "wait 600", "tap imLovePlayer", "wait 500");
        // Unloving from the player removes the song again.
        assertEquals(0, count("LovedFav"));
    }

    @Test
    public void addPlayingSongToPlaylist() throws Exception {
        // "Mix" is made from the dialog's own "New Playlist" row and holds the playing Four.
        songs("tap audio_item 1", "wait 300", EXPAND, "wait 600", "tap imAddToPlaylist", "wait 500", "tap playlist_adder_addToPlaylist",
                "wait 500", "type etvPlaylistName Mix", "tap tvDone", "wait 1500", "tap next_player", "wait 500",
                "tap imAddToPlaylist", "wait 500", "tap linPlaylistItem 2", "wait 300");
        // After next, One is playing; choosing Mix, the dialog's second row, adds it to the Four
        // already there.
        assertEquals(2, count("Mix"));
        act("wait 1500", "tap imAddToPlaylist", "wait 500", "tap linPlaylistItem 2", "wait 300");
        // Adding One to Mix a second time is refused with this toast.
        assertEquals("File Already Exists", getTextOfLatestToast());
    }

    @Test
    public void optionsSheetPlayNext() throws Exception {
        // A long press on row 4 opens the options sheet for Two while Four plays.
        songs("tap audio_item 1", "wait 300", "hold audio_item 4", "wait 500");
        assertEquals(List.of("Two"), texts("tvTitle_MoreSheet"));
        act("tap relativePlayNext_MoreSheet", "wait 300", "tap playing_next_btn", "wait 500");
        assertEquals("Two", playing());
        // Play next inserts Two ahead of the queue without moving it, so after next the queue
        // still holds the later Two.
        assertEquals(List.of("One", "Three", "Two"), titles(MusicService.queue));
    }

    @Test
    public void optionsSheetLoveAndUnlove() throws Exception {
        songs("hold audio_item 2", "wait 500", "tap relativeLove_MoreSheet", "wait 300");
        assertEquals(1, count("LovedFav"));
        act("hold audio_item 2", "wait 500");
        // The reopened sheet reads Loved, so its label follows the stored state.
        assertEquals(List.of("Loved"), texts("tvLove_MoreSheet"));
        act("tap relativeLove_MoreSheet", "wait 300");
        assertEquals(0, count("LovedFav"));
    }

    @Test
    public void notificationButtonsAndUnplug() throws Exception {
        songs("tap audio_item 2", "wait 300", "unplug", "wait 300");
        // The unplug action pauses playback, shown as One-.
        assertEquals(List.of("One-"), notifications());
        act("notify actionPlay", "wait 300", "notify actionNext", "wait 300");
        // Play resumes, and next skips Three to reach Two, updating both the notification and the
        // mini bar.
        assertEquals(List.of("Two+"), notifications());
        assertEquals(List.of("Two"), texts("playing_file_name"));
        act("notify actionPrevious", "wait 300");
        assertEquals(List.of("One+"), notifications());
        act("notify actionClose", "wait 300");
        assertTrue(notifications().isEmpty());
        // Close removes the notification and stops playback.
        assertFalse(on());
    }
}
