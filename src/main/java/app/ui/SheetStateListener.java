/*
 * Reacts to the player bottom sheet reaching a settled state. On expand it restyles the
 * backgrounds, hides the bottom bar, shows the drag handle, shrinks the main layout, moves the
 * bottom navigation down and sizes the album card by play state. On collapse it hands off to
 * MainActivity.collapsePlayer. Other states such as dragging or settling are ignored, and onSlide
 * is empty, so nothing follows the drag itself. A FollowUpRunnable is posted 300 ms after each
 * expand.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;


public class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final MainActivity activity;
    public SheetStateListener(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            // The add-to-playlist icon is tinted red only for a current local track; for streams
            // its tint is left as it was.
            if (MusicService.currentIndex != -1 & !MainActivity.isStreaming)
                MainActivity.addToPlaylistIcon.setColorFilter(Color.parseColor("#DD3030"));
            MainActivity.playerScroll.setBackground(ContextCompat.getDrawable(activity,R.drawable.gradient));
            activity.mainLayout.setBackground(ContextCompat.getDrawable(activity,R.drawable.gradient1));
            // The bar moves one screen width right and 50 dp down (100 px at density 2) while
            // fading out over 100 ms.
            activity.bottomBarLayout.animate()
                    .alpha(0f)
                    .translationX(MainActivity.screenWidth)
                    .translationY(50 * MainActivity.density)
                    .setDuration(100)
                    .start();
            activity.dragHandle.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setDuration(300)
                    .start();
            activity.mainLayout.animate()
                    .scaleX(0.95f)
                    .scaleY(0.95f)
                    .translationY(15 * MainActivity.density)
                    .setDuration(300)
                    .start();
            MainActivity.bottomNavigation.animate()
                    .translationY(MainActivity.screenHeight / 13)
                    .setDuration(300)
                    .start();
            // The album card grows to 1.25 scale only while a track is playing; when playback is
            // paused or there is no player, it stays at 1.0 with the play icon.
            if (MusicService.mediaPlayer != null) {
                if (MusicService.mediaPlayer.isPlaying()) {
                    CardAnimations.animateCard(MainActivity.albumCard, 1.25f, 1.25f, 0f, 0f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
                    MainActivity.playPauseButton.setImageResource(R.drawable.pause_icon_black);
                } else {
                    CardAnimations.animateCard(MainActivity.albumCard, 1.0f, 1.0f, 0f, 0f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
                    MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
                }
            } else {
                CardAnimations.animateCard(MainActivity.albumCard, 1.0f, 1.0f, 0f, 0f).setDuration(500).setInterpolator(new OvershootInterpolator()).start();
                MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
            }
            // The 300 ms delay matches the drag handle, main layout and navigation animations, so
            // the follow-up starts as they finish.
            MusicService.handler.postDelayed(new FollowUpRunnable(this), 300);
        } else if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            // Collapsing is handed off entirely; none of the expand changes are reversed in this
            // listener.
            activity.collapsePlayer();
        }
    }
}
