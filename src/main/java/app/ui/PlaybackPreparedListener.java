/*
 * Finishes preparing a MediaPlayer track. When the player reports prepared, it hides both loading
 * spinners, clears MainActivity.isPreparing, attaches the service's completion listener, sets up
 * the equalizer and registers the noisy-audio receiver. Mode 0 also starts the player, sets
 * isPlaying and switches both play buttons to the pause icon. Every other mode leaves the player
 * prepared but not started.
 */
package app.ui;

import android.media.MediaPlayer;
import android.view.View;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class PlaybackPreparedListener implements MediaPlayer.OnPreparedListener {

    // 0 starts playback once prepared, the other modes only finish the preparation
    public final int mode;
    public final MusicService service;

    public PlaybackPreparedListener(MusicService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        switch (mode){
            case 0:
                // In every mode the spinners are hidden and isPreparing is cleared first, so the
                // loading state ends even when playback is not started.
                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;

                // start is called before isPlaying and the pause icons are set, so those change
                // only after start has been called on the player.
                player.start();
                MusicService.isPlaying = true;

                MainActivity.playPauseButton.setImageResource(R.drawable.pause_icon_black);
                MainActivity.playingPlayButton.setImageResource(R.drawable.pause_icon_black);

                // The same three finishing steps close every mode, so a track prepared without
                // playing has the same listener, equalizer and receiver as one that plays.
                service.attachCompletionListener();
                MainActivity.setupEqualizer(service);
                service.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                break;
            case 1:
                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;
                service.attachCompletionListener();
                MainActivity.setupEqualizer(service);
                service.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                break;
            default:
                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;
                service.attachCompletionListener();
                MainActivity.setupEqualizer(service);
                service.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                break;
        }

    }
}
