/*
 * Maps a seek bar directly onto the music stream's volume, using each progress value as the volume
 * index.
 */
package app.ui;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.zenratix.iosmusicapp.MainActivity;

public class VolumeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final MainActivity activity;

    public VolumeSeekListener(MainActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser){
        // fromUser is not checked, so programmatic progress changes also set the volume. Flags 0
        // means no system volume UI is shown.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar){

    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar){

    }
}
