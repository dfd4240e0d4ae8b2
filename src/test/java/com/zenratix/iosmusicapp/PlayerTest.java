/*
 * Shared setup and readers for the player tests. songs() resets MusicService's static state,
 * launches the app on the player library and runs the test's actions. The readers turn static
 * player state, posted notifications and image resources into short strings and ids that the tests
 * compare. now(), playing() and on() index playlist by currentIndex and call mediaPlayer, so they
 * need a song loaded and a player present.
 */
package com.zenratix.iosmusicapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.widget.ImageView;

import app.ui.SongDatabase;

import com.arslan.musicappios.R;

import java.util.ArrayList;
import java.util.List;

import launcher.AppTest;

/*
 * Base of the player's tests: the app on src/test/resources/player.csv with the Songs list open,
 * rows Four, One, Three, Two (audio_item 1-4), each 10 s long but Three, which has no duration:
 * the device's player can't open it.
 */
public abstract class PlayerTest extends AppTest {
    /**
     * EXPAND taps the bottom bar to open the full player. SKIP is the toast text expected when a
     * song cannot be opened.
     */
    static final String EXPAND = "tap relativeBottomBar", SKIP = "Skipping Track...\nThe file is either corrupt or is of invalid format.";

    public void songs(String... actions) throws Exception {
        // The player's state is static and outlives a test.
        MusicService.currentIndex = -1;
        MusicService.mediaPlayer = null;
        MusicService.isPlaying = false;
        MusicService.playlist = new ArrayList<>();
        MusicService.queue = new ArrayList<>();
        MusicService.previousPlaylist = new ArrayList<>();
        // tvBarMain 6 opens the Songs list after the permission prompt is allowed.
        startOn("src/test/resources/player.csv", "allow", "tap tvBarMain 6", "wait 500");
        act(actions);
    }

    public static boolean on() {
        return MusicService.mediaPlayer.isPlaying();
    }

    /** The current song's title, "+" while it plays, "-" when it doesn't. */
    public static String now() {
        return playing() + (on() ? "+" : "-");
    }

    public static String playing() {
        return MusicService.playlist.get(MusicService.currentIndex).title;
    }

    public int count(String playlist) {
        // Counts the rows in the named playlist's song database.
        return new SongDatabase(session.app, playlist).getSongs().getCount();
    }

    /** The posted notifications' titles, "+" with a pause button (playing), "-" with a play button. */
    public List<String> notifications() {
        List<String> shown = new ArrayList<>();
        for (Notification n : shadowOf(session.app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            // The small icon's resource gives the state: the pause icon means the notification
            // offers pause, so playback is on.
            shown.add(n.extras.getCharSequence(Notification.EXTRA_TITLE) + (n.getSmallIcon().getResId() == R.drawable.pause_icon_black ? "+" : "-"));
        }
        return shown;
    }

    public static int icon(ImageView view) {
        // Returns the resource id the drawable was created from, so icons compare as R.drawable
        // ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }
}
