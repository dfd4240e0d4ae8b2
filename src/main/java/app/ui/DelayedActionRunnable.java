/*
 * Delayed follow-up work for QueueAdapter, chosen by action. Action 0 moves currentIndex from a
 * queue position to the matching playlist position and rebuilds the queue from it; every other
 * action plays the current track and springs the album card to scale 1.25 at its rest position
 * over 600 ms.
 */
package app.ui;

import android.content.Context;
import android.view.animation.OvershootInterpolator;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public final class DelayedActionRunnable implements Runnable {
    public final int action;
    public final QueueAdapter owner;

    public DelayedActionRunnable(QueueAdapter musicAdapter, int action) {
        this.action = action;
        this.owner = musicAdapter;
    }

    @Override
    public final void run() {
        int action = this.action;
        if (action == 0) {
            QueueAdapter musicAdapter = this.owner;
            Context context = musicAdapter.context;
            ArrayList<SongItem> playlist = MusicService.playlist;
            // currentIndex first indexes the queue; if no playlist id matches, it keeps that queue
            // value.
            for (int i = 0; i < playlist.size(); i++) {
                if (MusicService.queue.get(MusicService.currentIndex).id.equals(playlist.get(i).id)) {
                    MusicService.currentIndex = i;
                    break;
                }
            }
            MusicService.queue = new ArrayList<>();
            MusicService.queue.addAll(0, playlist);
            // The queue becomes the playlist minus its first currentIndex + 1 entries, e.g. 6
            // tracks with currentIndex 2 leaves three.
            for (int i = 0; i <= MusicService.currentIndex; i++) {
                MusicService.queue.remove(0);
            }
            MainActivity.updateQueueList(context);
            // FollowUpRunnable runs 300 ms after the queue list has been refreshed.
            MusicService.handler.postDelayed(new FollowUpRunnable(musicAdapter), 300);
        } else if (action != 1) {
            MainActivity.playCurrentTrack(this.owner.context);
            MainActivity.albumCard.animate().scaleX(1.25f).scaleY(1.25f).translationX(0.0f).translationY(0.0f).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
        } else {
            MainActivity.playCurrentTrack(this.owner.context);
            MainActivity.albumCard.animate().scaleX(1.25f).scaleY(1.25f).translationX(0.0f).translationY(0.0f).setDuration(600).setInterpolator(new OvershootInterpolator()).start();
        }
    }
}
