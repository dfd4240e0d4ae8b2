/*
 * MediaPlayer.OnPreparedListener whose target is either a MusicService or a Context. Every mode
 * hides both progress spinners, clears MainActivity.isPreparing, attaches the service's completion
 * listener and calls MainActivity.showTrackInfo. Modes 0 and 1 run identical steps on target and
 * register the noisy receiver. Mode 2 instead starts the player, sets MusicService.isPlaying,
 * switches both play buttons to pause icons and may enlarge the album card.
 */
package app.ui;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Every mode refreshes the player's track details (MainActivity.showTrackInfo) once prepared.
 * Modes 0 and 1 finish preparation without starting playback. Mode 2, from the Context
 * constructor, also starts the player.
 */
public final class TrackInfoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int mode;
    public final Object target;

    /**
     * Any mode other than 0 or 1 given here goes to the default branch, which treats target as a
     * Context.
     */
    public TrackInfoPreparedListener(MusicService service, int mode) {
        this.mode = mode;
        target = service;
    }

    public TrackInfoPreparedListener(Context context) {
        this.mode = 2;
        target = context;
    }


    @Override
    public final void onPrepared(MediaPlayer player) {

        switch(mode) {
            case 0:

                // This cast relies on the constructor that stores a MusicService being the one
                // paired with modes 0 and 1.
                MusicService musicService = (MusicService) target;

                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;

                // The spinners are hidden and isPreparing is cleared before the UI refresh, so the
                // refresh sees a prepared state.
                musicService.attachCompletionListener();

                MainActivity.showTrackInfo(musicService);

                // The receiver is registered again on every preparation in this mode.
                musicService.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                return;


            case 1:

                musicService = (MusicService) target;

                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;

                musicService.attachCompletionListener();

                MainActivity.showTrackInfo(musicService);

                musicService.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);

                return;


            default:

                // target is the Context from the second constructor. It is passed only to
                // showTrackInfo.
                Context context = (Context) target;

                MainActivity.playButtonProgress.setVisibility(View.GONE);
                MainActivity.playingProgress.setVisibility(View.GONE);
                MainActivity.isPreparing = false;
                // Playback starts here only; isPlaying is set right after so the pause icons below
                // match.
                player.start();
                MusicService.isPlaying = true;

                // Set the UI buttons to show pause buttons
                MainActivity.playPauseButton.setImageResource(R.drawable.pause_icon_black);
                MainActivity.playingPlayButton.setImageResource(R.drawable.pause_icon_black);

                // The art grows only when the sheet is expanded.
                if (MainActivity.playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    // The card scales to 1.25 and returns to zero translation over 500 ms. The
                    // overshoot interpolator makes it briefly pass 1.25 before settling.
                    MainActivity.albumCard.animate().scaleX(1.25f).scaleY(1.25f)
                            .translationX(0f).translationY(0f)
                            .setDuration(500).setInterpolator(new OvershootInterpolator()).start();
                }

                // Goes through MainActivity.musicService, not target.
                MainActivity.musicService.attachCompletionListener();

                MainActivity.showTrackInfo(context);

        }
    }
}
