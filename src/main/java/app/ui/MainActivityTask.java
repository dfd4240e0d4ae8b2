/*
 * Runs one of four MainActivity actions chosen by type. 0 restores the player scroll gradient and
 * the main layout background color, 1 plays the next track and 2 the previous one. Any other value
 * toggles whether the current song is in the "LovedFav" playlist. The love toggle reads the shared
 * playback state in MusicService and only resets the icon when no track is current (index -1).
 */
package app.ui;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.Objects;


public final class MainActivityTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public MainActivityTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            Objects.requireNonNull(mainActivity);
            MainActivity.playerScroll.setBackground(ContextCompat.getDrawable(mainActivity, R.drawable.gradient2));
            mainActivity.mainLayout.setBackgroundColor(mainActivity.getResources().getColor(R.color.bgc));
        } else if (i == 1) {
            this.activity.playNext();
        } else if (i == 2) {
            this.activity.playPrevious();
        } else {
            MainActivity mainActivity2 = this.activity;
            Objects.requireNonNull(mainActivity2);
            // The scale returns to 1.0 over 300 ms before the index check, so the icon settles
            // even when no track is current.
            MainActivity.loveIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
            if (MusicService.currentIndex != -1) {
                String lovedPlaylist = "LovedFav";
                // A loved song is removed and its icon turns gray; any other song is inserted and
                // its icon turns red.
                if (MainActivity.isLoved(mainActivity2, MusicService.playlist, MusicService.currentIndex)) {
                    MainActivity.removeFromPlaylist(mainActivity2, lovedPlaylist,MusicService.playlist, MusicService.currentIndex);
                    MainActivity.loveIcon.setColorFilter(Color.GRAY);
                } else {
                    MainActivity.insertSongRecord(mainActivity2, lovedPlaylist,MusicService.playlist, MusicService.currentIndex);
                    MainActivity.loveIcon.setColorFilter(Color.parseColor("#DD3030"));
                }
                // If the list on screen is the loved playlist, it is reloaded from the database so
                // the change shows at once.
                if (MainActivity.searchQuery.equals(lovedPlaylist)) {
                    MainActivity.loadSongsFromDb(mainActivity2, lovedPlaylist);
                    MainActivity.showPlaylistsList(mainActivity2);
                }
            }
        }
    }
}
