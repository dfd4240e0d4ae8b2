/*
 * Turns user drags on the playback seek bar into seeks on the shared media player, then refreshes
 * the elapsed and remaining time labels. Bar progress is measured in seconds.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.SeekBar;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public class PlayerSeekListener implements SeekBar.OnSeekBarChangeListener {

    public PlayerSeekListener(MainActivity owner){

    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar){

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar){

    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
        // Ignores programmatic updates, and also the case where no track is selected (index -1).
        if(MusicService.currentIndex != -1 & fromUser){
            if(MusicService.mediaPlayer != null){
                if(MainActivity.isStreaming) {
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                }
                // Converts seconds to milliseconds. Progress 75 seeks to 75000 ms, and with a
                // 200000 ms duration the end label then shows 125 seconds remaining.
                MusicService.mediaPlayer.seekTo(progress * 1000);
                int finalProgress =  MusicService.mediaPlayer.getCurrentPosition()/1000;
                MainActivity.startTimeText.setText(MainActivity.formatTime(finalProgress));
                MainActivity.endTimeText.setText("- " + MainActivity.formatTimeSimple(MusicService.mediaPlayer.getDuration()/1000 - finalProgress));
            }
        }
    }
}
