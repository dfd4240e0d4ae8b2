/*
 * Runs one of four MainActivity actions chosen by type. 0 refreshes the loading indicators, both
 * seek bars and the time labels from MusicService.mediaPlayer, then schedules seekUpdater again. 1
 * fills and shows the add-to-playlist dialog, 2 plays the next track, and any other value plays
 * the current track. The seek bars work in whole seconds, matching ProgressSeekListener, which
 * multiplies progress by 1000 to seek.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaybackTask implements Runnable {
    public final int type;
    public final MainActivity activity;

    public PlaybackTask(MainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int i = this.type;
        if (i == 0) {
            MainActivity mainActivity = this.activity;
            Objects.requireNonNull(mainActivity);
            // The loading indicators show only while preparing.
            int visibility = MainActivity.isPreparing ? View.VISIBLE : View.GONE;
            MainActivity.playButtonProgress.setVisibility(visibility);
            MainActivity.playingProgress.setVisibility(visibility);
            if (MusicService.mediaPlayer != null) {
                // Milliseconds become whole seconds by integer division. For example, 65,432 ms
                // gives 65, and with a 200,000 ms duration the end label shows "- " plus
                // formatTimeSimple(135).
                int currentPosition = MusicService.mediaPlayer.getCurrentPosition() / 1000;
                MainActivity.progressSeekBar.setProgress(currentPosition);
                MainActivity.bottomBarSeekBar.setProgress(currentPosition);
                MainActivity.startTimeText.setText(MainActivity.formatTime(currentPosition));
                MainActivity.endTimeText.setText("- " + MainActivity.formatTimeSimple((MusicService.mediaPlayer.getDuration() / 1000) - currentPosition));
                // The max is set after the progress, and SeekBar clamps progress to its current
                // max, so each tick relies on the max already set by the tick before.
                MainActivity.progressSeekBar.setMax(MusicService.mediaPlayer.getDuration() / 1000);
                MainActivity.bottomBarSeekBar.setMax(MusicService.mediaPlayer.getDuration() / 1000);
            }
            // The post happens even when no player exists, so seekUpdater keeps being scheduled
            // every 1000 ms while nothing is loaded.
            MusicService.handler.postDelayed(mainActivity.seekUpdater, 1000);
        } else if (i == 1) {
            MainActivity mainActivity2 = this.activity;
            Objects.requireNonNull(mainActivity2);
            MainActivity.addToPlaylistIcon.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300).start();
             if (MusicService.currentIndex != -1) {
                // Records the current track in MainActivity.currentSong before the dialog opens.
                MainActivity.currentSong = MusicService.playlist.get(MusicService.currentIndex);
                ArrayList<String> arrayList = new ArrayList<>();
                PlaylistDatabase playlistDatabase = new PlaylistDatabase(mainActivity2);
                // Column 0 of each row is taken as the playlist name; the cursor and the database
                // are closed once all rows are read.
                Cursor cursor = playlistDatabase.getPlaylists();
                while (cursor.moveToNext()) {
                    arrayList.add(cursor.getString(0));
                }
                cursor.close();
                playlistDatabase.close();
                AddToPlaylistAdapter addToPlaylistAdapter = new AddToPlaylistAdapter(mainActivity2, arrayList);
                MainActivity.playlistRecycler.setLayoutManager(new LinearLayoutManager(1, false));
                 MainActivity.playlistRecycler.setAdapter(addToPlaylistAdapter);
                 MainActivity.playlistDialog.show();
            }
        } else if (i == 2) {
            this.activity.playNext();
        } else {
            MainActivity mainActivity3 = this.activity;
            Objects.requireNonNull(mainActivity3);
            MainActivity.playCurrentTrack(mainActivity3);
        }
    }
}
