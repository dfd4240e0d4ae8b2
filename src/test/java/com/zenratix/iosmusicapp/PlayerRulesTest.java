/*
 * Drives the player through scripted screen taps, notification actions and simulated calls, then
 * checks the player's static state in MusicService and MainActivity through the now() and
 * notifications() readouts. Every test begins with songs(), which clears that static state and
 * opens the four-row Songs list, so the tests do not depend on their order. Repeat mode is changed
 * only by tapping cardRepeat: the first tap from a fresh start shows the repeat-all icon and the
 * second shows repeat-one, so each test reaches a mode by counting taps.
 */
package com.zenratix.iosmusicapp;

import static org.junit.Assert.*;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import com.arslan.musicappios.R;

import java.util.List;

import org.junit.Test;

/* The rules the player's jobs rest on: the list's ends under each repeat mode, the shuffle queue, the call pause. */
public class PlayerRulesTest extends PlayerTest {
    /**
     * ALL is the four titles in list order. AFTER_FIRST is the queue expected when Four, at index
     * 0, is current: every row after it.
     */
    static final List<String> ALL = List.of("Four", "One", "Three", "Two"), AFTER_FIRST = List.of("One", "Three", "Two");

    @Test
    public void playerButtonsAtListEnds() throws Exception {
        // None: past the end the first song is loaded, stopped; before the start it stays there.
        songs("tap audio_item 4", "wait 300", EXPAND, "wait 600", "tap next_player", "wait 500");
        // audio_item 4 is Two, the last row, so next_player runs off the end of the list and lands
        // on Four at index 0.
        assertEquals("Four-", now());
        assertEquals(AFTER_FIRST, titles(MusicService.queue));
        // Previous from the first row under None neither moves nor starts playback.
        act("tap pre_player", "wait 500");
        assertEquals("Four-", now());
        // All: both ends wrap and keep playing.
        act("tap cardRepeat");
        // The icon is compared by the resource id its drawable was built from, read by icon().
        assertEquals(R.drawable.repeat_all_icon, icon(MainActivity.repeatIcon));
        // Play is tapped first so that the wrap can be seen while playing. Previous from Four at
        // index 0 then goes to Two, the last row.
        act("tap play_player", "wait 300", "tap pre_player", "wait 500");
        assertEquals("Two+", now());
        // Nothing follows Two at the last index, so the queue is empty even though All will wrap.
        assertTrue(MusicService.queue.isEmpty());
        act("tap next_player", "wait 500");
        // Next from Two wraps to Four, playback carries on, and the queue again holds the rows
        // after it.
        assertEquals("Four+", now());
        assertEquals(AFTER_FIRST, titles(MusicService.queue));
        // One: as None at the ends.
        act("tap cardRepeat");
        assertEquals(R.drawable.repeat1, icon(MainActivity.repeatIcon));
        act("tap pre_player", "wait 500");
        // Four was playing here, so the "-" shows that previous at the start under One stops
        // playback.
        assertEquals("Four-", now());
    }

    @Test
    public void notificationButtonsAtListEnds() throws Exception {
        // The same end rules are driven through the media notification instead of the player
        // screen. A one-element list also shows that exactly one notification is posted.
        songs("tap audio_item 4", "wait 300", "notify actionNext", "wait 300");
        assertEquals(List.of("Four-"), notifications());
        assertEquals(AFTER_FIRST, titles(MusicService.queue));
        act("notify actionPrevious", "wait 300");
        assertEquals(List.of("Four-"), notifications());
        // EXPAND opens the full player so that cardRepeat can be reached. One tap sets All, then
        // play and previous wrap from Four to Two.
        act(EXPAND, "wait 600", "tap cardRepeat", "notify actionPlay", "wait 300", "notify actionPrevious", "wait 300");
        assertEquals(List.of("Two+"), notifications());
        assertTrue(MusicService.queue.isEmpty());
        act("notify actionNext", "wait 300");
        assertEquals(List.of("Four+"), notifications());
        assertEquals(AFTER_FIRST, titles(MusicService.queue));
    }

    @Test
    public void trackEndByRepeatMode() throws Exception {
        // None: the last song's end stops on the first.
        songs("tap audio_item 4", "wait 300", "tap seekBarBottomBar", "wait 6000");
        // The wait is shorter than a 10 s song, so the bar tap must move the position on for the
        // song's end to be reached. Under None the app and its notification both end on Four,
        // stopped.
        assertEquals("Four-", now());
        assertEquals(List.of("Four-"), notifications());
        // All: it wraps and plays on.
        act(EXPAND, "wait 600", "tap cardRepeat", "back", "wait 600", "tap audio_item 4", "wait 300", "tap seekBarBottomBar", "wait 6000");
        // back closes the expanded player so that the list row can be tapped again.
        assertEquals("Four+", now());
        // One: the song starts over, mid-list as at the end.
        act(EXPAND, "wait 600", "tap cardRepeat", "tap seekBar", "wait 6000");
        // Under One, the full player's seekBar takes Four to its end. A position under 5000 ms
        // after the 6 s wait shows that Four started over instead of moving on to One.
        assertEquals("Four+", now());
        assertTrue(MusicService.mediaPlayer.getCurrentPosition() < 5000);
        // From Two, the last row, One likewise restarts the song instead of wrapping or stopping.
        act("back", "wait 600", "tap audio_item 4", "wait 300", "tap seekBarBottomBar", "wait 6000");
        assertEquals("Two+", now());
    }

    @Test
    public void repeatAllStopsWhenNoSongOpens() throws Exception {
        // Search's song result plays only that song: Three alone, which can't open, after Four's notification.
        songs("tap audio_item 1", "wait 300", "tap navSearch", "wait 500", "type etSearch Three", "wait 300", "tap audio_item 1", "wait 500",
                EXPAND, "wait 600", "tap cardRepeat", "tap next_player", "wait 500", "tap pre_player", "wait 500",
                "notify actionNext", "wait 300", "notify actionPrevious", "wait 300");
        // The search result replaced the playlist with Three alone. Every next and previous, from
        // the screen under All and from the notification, finds nothing that opens, so no player
        // is left and the skip toast is the last one shown.
        assertEquals(List.of("Three"), titles(MusicService.playlist));
        assertNull(MusicService.mediaPlayer);
        assertEquals(SKIP, getTextOfLatestToast());
    }

    @Test
    public void shuffleQueue() throws Exception {
        // Play with nothing loaded shuffles the whole library; a tapped song with shuffle on comes first.
        songs("tap playing_play_btn", "wait 300");
        // With nothing loaded, the bottom bar's play button turns shuffle on and stores 1 under
        // ShuffleCheck.
        assertEquals(1, MainActivity.prefs.getInt("ShuffleCheck", 0));
        // The shuffled order is random, so only membership is checked.
        assertTrue(titles(MusicService.playlist).containsAll(ALL));
        // The queue is what follows the current song (an unopenable first draw is skipped).
        assertEquals(MusicService.playlist.subList(MusicService.currentIndex + 1, 4), MusicService.queue);
        act("tap audio_item 4", "wait 300");
        // Tapping Two while shuffle is on makes a new shuffle with Two at index 0 and playing.
        assertEquals(0, MusicService.currentIndex);
        assertEquals("Two+", now());
        assertTrue(titles(MusicService.playlist).containsAll(ALL));
        assertEquals(MusicService.playlist.subList(1, 4), MusicService.queue);
        // unshuffledPlaylist keeps the list's order while the playlist is shuffled.
        assertEquals(ALL, titles(MusicService.unshuffledPlaylist));
    }

    @Test
    public void callResumesOnlyWhatItPaused() throws Exception {
        // The call starts while One is playing and pauses it, and its end resumes it.
        songs("tap audio_item 2", "wait 300", "call start", "wait 300");
        assertEquals("One-", now());
        act("call end", "wait 300");
        assertEquals("One+", now());
        // Pausing by hand first means the call finds nothing playing, so its end must not start
        // playback.
        act("tap playing_play_btn", "wait 300", "call start", "wait 300", "call end", "wait 300");
        assertEquals("One-", now());
    }
}
