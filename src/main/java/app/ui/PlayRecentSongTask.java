/*
 * Passes a RecentGridAdapter row to MainActivity.playSongAt on a worker thread, using the
 * adapter's context and items list.
 */
package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Starts playback of one item off the UI thread. The index is fixed at construction.
 */
public class PlayRecentSongTask extends AsyncTask {
    public final RecentGridAdapter adapter;
    public final int index;

    public PlayRecentSongTask(RecentGridAdapter adapter, int index) {
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Object doInBackground(Object[] voidArr) {
        // The items list is read when the task runs, so any change made between construction and
        // execution decides which song the index picks.
        RecentGridAdapter recentGridAdapter = this.adapter;
        // Plays from the adapter's context and list at the stored index. The result is always
        // null.
        MainActivity.playSongAt(recentGridAdapter.context, recentGridAdapter.items, this.index);
        return null;
    }
}
