/*
 * Runnable for player UI updates, selected by mode. Mode 0 reads MusicService.mediaPlayer to
 * animate the album artwork when the player sheet is expanded, and to reset and re-icon both play
 * buttons. Any other mode hides LibraryFragment's songs layout. The two static instances let
 * callers post the same object on a handler.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.BaseInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;

import com.arslan.musicappios.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Two shared instances: mode 0 refreshes the play button, and any other mode hides the Library's
 * songs layout once it has slid away for editing (ControlClickListener 4 shows it again).
 */
public final class PlayerAnimRunnable implements Runnable {
   public static final PlayerAnimRunnable UPDATE_PLAY_BUTTON =
      new PlayerAnimRunnable(0);
   public static final PlayerAnimRunnable HIDE_SONGS_LAYOUT = new PlayerAnimRunnable(1);
   public final int mode;

   @Override
   public final void run() {
      switch (mode) {
         case 0:
            updatePlayButton();
            break;
         default:
            hideSongsLayout();
            break;
      }
   }

   private void updatePlayButton() {
      ViewPropertyAnimator animator;
      BaseInterpolator interpolator;
      // With the player sheet expanded, the artwork shrinks when paused and grows when playing
      if (!MusicService.mediaPlayer.isPlaying()) {
         // Paused with the sheet expanded: the card returns to scale 1 and no offset over 300 ms,
         // slowing as it ends.
         if (MainActivity.playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            animator = MainActivity.albumCard.animate().scaleX(1.0F).scaleY(1.0F).translationY(0.0F)
                  .setDuration(300L);
            interpolator = new DecelerateInterpolator();
            animator.setInterpolator(interpolator).start();
         }
      } else if (MainActivity.playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
         // Playing with the sheet expanded: the card grows to 1.25x and lifts by two density
         // units. For example, density 3.0 gives a translationY of -6 px over 500 ms, and the
         // overshoot interpolator makes it pass its target and settle back.
         animator = MainActivity.albumCard.animate().scaleX(1.25F).scaleY(1.25F)
               .translationY(MainActivity.density * -2.0F).setDuration(500L);
         interpolator = new OvershootInterpolator();
         animator.setInterpolator(interpolator).start();
      }
      // Both buttons are returned to full size and opacity whether or not the sheet is expanded.
      MainActivity.playPauseButton.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(100L).start();
      MainActivity.playingPlayButton.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(100L).start();
      ImageView view;
      int icon;
      // The player state is read again here: the pause icon is shown while playing and the play
      // icon otherwise. The same icon goes on both buttons so they stay in step.
      if (MusicService.mediaPlayer.isPlaying()) {
         view = MainActivity.playPauseButton;
         icon = R.drawable.pause_icon_black;
      } else {
         view = MainActivity.playPauseButton;
         icon = R.drawable.play_black;
      }
      view.setImageResource(icon);
      MainActivity.playingPlayButton.setImageResource(icon);
   }

   private void hideSongsLayout() {
      LibraryFragment.songsLayout.setVisibility(View.GONE);
   }

   public PlayerAnimRunnable(int mode) {
      this.mode = mode;
   }
}
