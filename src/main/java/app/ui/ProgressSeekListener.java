/*
 * Seeks the shared MusicService player when the user drags a seek bar, and updates the elapsed and
 * remaining time labels at once. Progress is in seconds, so dragging to 90 seeks to 90,000 ms.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {
    public ProgressSeekListener(MainActivity mainActivity) {
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The fromUser check keeps the code-driven setProgress calls from PlaybackTask from
        // turning into seeks. No seek happens without a current track or a player.
        if (MusicService.currentIndex != -1 & fromUser && MusicService.mediaPlayer != null) {
            if (MainActivity.isStreaming) {
                // For streams the loading indicators are shown during the seek; PlaybackTask hides
                // them on its next refresh once isPreparing is false.
                MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                MainActivity.playingProgress.setVisibility(View.VISIBLE);
            }
            MusicService.mediaPlayer.seekTo(progress * 1000);
            int seconds = MusicService.mediaPlayer.getCurrentPosition() / 1000;
            MainActivity.startTimeText.setText(MainActivity.formatTime(seconds));
            MainActivity.endTimeText.setText("- " + MainActivity.formatTimeSimple((MusicService.mediaPlayer.getDuration() / 1000) - seconds));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
