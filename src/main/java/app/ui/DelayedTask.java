/*
 * A Runnable whose action code picks one step of a two-step chain on MusicService.handler. Action
 * 0 fades the library list out over 300 ms and queues action 1. Action 1 swaps in a three-column
 * grid of recently played items and queues the fade-in. Action 2 prepares the current track and
 * queues action 3, which plays it.
 */
package app.ui;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class DelayedTask implements Runnable {
    public final Context context;
    public final int action;

    public DelayedTask(Context context, int action) {
        this.action = action;
        // Every branch stores the context in the same way. Codes with no case of their own still
        // build a task.
        switch (action) {
            default:
                this.context = context;
                return;
            case 1:
                this.context = context;
                return;
            case 2:
                this.context = context;
                return;
        }
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Context context = this.context;
                LibraryFragment.libraryRecycler.animate().alpha(0.0f).setDuration(300).start();
                // The delay matches the fade, so the adapter is swapped only once the list is
                // fully transparent.
                MusicService.handler.postDelayed(new DelayedTask(context, 1), 300);
                return;
            case 1:
                Context context2 = this.context;
                LibraryFragment.libraryRecycler.setAdapter(new RecentlyPlayedAdapter(context2, MusicService.previousPlaylist));
                LibraryFragment.libraryRecycler.setLayoutManager(new GridLayoutManager(context2, 3, RecyclerView.VERTICAL, false));
                MusicService.handler.postDelayed(ViewToggleRunnable.FADE_IN_ACTION, 100);
                return;
            case 2:
                Context context3 = this.context;
                MainActivity.prepareTrack(context3);
                MusicService.handler.postDelayed(new DelayedTask(context3, 3), 10);
                return;
            // Action 3, and any code with no case of its own, plays the current track.
            default:
                MainActivity.playCurrentTrack(this.context);
                return;
        }
    }
}
