/*
 * Runs one of several delayed UI steps, chosen by kind. Each constructor stores what run needs in
 * target and fixes kind. run switches on kind and casts target back to the type that kind implies,
 * so the two must stay in step. Kind 2 is reached from three callers and keeps only a Context.
 * Kinds 3 and 5 hand off to DelayedActionRunnable and DelayedTask.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.zenratix.iosmusicapp.SplashActivity;

/**
 * What follows a delay, posted on a handler. The constructor picks it: 0 leaves the splash for
 * MainActivity, 1 closes the "Done!" dialog, 2 loads and plays the track its caller put at
 * MusicService.currentIndex, 3 plays it from the up-next queue, 4 hides the equalizer presets once
 * faded, 5 fills the recently played grid, 6 brings back the full player's controls once the sheet
 * is expanded, 7 hides the search box's clear icon once faded.
 */
public final class FollowUpRunnable implements Runnable {
    /**
     * For kind 2 this is a Context taken from the constructor's argument; for every other kind it
     * is the argument itself.
     */
    public final Object target;
    public final int kind;

    public FollowUpRunnable(SplashActivity activity) { this.target = activity; this.kind = 0; }
    public FollowUpRunnable(AlertDialog dialog) { this.target = dialog; this.kind = 1; }
    /**
     * Only the host's context is kept, so run never touches the task itself.
     */
    public FollowUpRunnable(PlaySongTask task) { this.target = task.host.context; this.kind = 2; }
    public FollowUpRunnable(RecentlyPlayedAdapter adapter) { this.target = adapter.context; this.kind = 2; }
    public FollowUpRunnable(SearchSongAdapter adapter) { this.target = adapter.context; this.kind = 2; }
    public FollowUpRunnable(QueueAdapter adapter) { this.target = adapter; this.kind = 3; }
    public FollowUpRunnable(SettingsFragment fragment) { this.target = fragment; this.kind = 4; }
    public FollowUpRunnable(LibraryFragment fragment) { this.target = fragment; this.kind = 5; }
    public FollowUpRunnable(SheetStateListener listener) { this.target = listener; this.kind = 6; }
    public FollowUpRunnable(SearchFragment fragment) { this.target = fragment; this.kind = 7; }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SplashActivity splash = (SplashActivity) target;
                splash.startActivity(new Intent(splash, MainActivity.class));
                // The splash is not kept under the main screen, so Back leaves the app.
                splash.finish();
                return;
            }
            case 1:
                ((AlertDialog) target).dismiss();
                return;
            case 2: {
                Context context = (Context) target;
                MainActivity.prepareTrack(context);
                // Both calls get the same context, and the track is prepared before playback is
                // started.
                MainActivity.playCurrentTrack(context);
                return;
            }
            case 3: {
                QueueAdapter adapter = (QueueAdapter) target;
                MainActivity.prepareTrack(adapter.context);
                // Kind 1 plays it and grows the album card, as the player is open over the queue.
                MusicService.handler.postDelayed(new DelayedActionRunnable(adapter, 1), 10);
                return;
            }
            case 4:
                ((SettingsFragment) target).equalizerPresetsLayout.setVisibility(View.GONE);
                return;
            case 5:
                // Same grid as the refresh after a play: the recently played list, 3 columns.
                new DelayedTask(((LibraryFragment) target).getContext(), 1).run();
                return;
            case 6: {
                MainActivity activity = ((SheetStateListener) target).activity;
                // The reverse of collapsePlayer's slide-out of the player's rows.
                MainActivity.progressSeekBar.animate().translationY(0).alpha(1).setDuration(200).start();
                activity.seekBarTimeLayout.animate().translationY(0).alpha(1).setDuration(200).start();
                activity.nameArtistLayout.animate().translationY(0).alpha(1).setDuration(200).start();
                activity.controlsLayout.animate().translationY(0).alpha(1).setDuration(200).start();
                activity.volumeLayout.animate().translationY(0).alpha(1).setDuration(200).start();
                MainActivity.addToPlaylistIcon.animate().translationY(0).alpha(1).setDuration(200).start();
                MainActivity.loveIcon.animate().translationY(0).alpha(1).setDuration(200).start();
                return;
            }
            // Every kind other than 0 to 6 lands here, and only the SearchFragment constructor
            // sets such a kind (7).
            default:
                ((SearchFragment) target).cancelIcon.setVisibility(View.GONE);
        }
    }
}
