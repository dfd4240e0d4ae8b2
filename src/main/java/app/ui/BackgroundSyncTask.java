package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Starts playback of one item off the UI thread. The index is fixed at construction.
 */
public class BackgroundSyncTask extends AsyncTask {
    public final RecentGridAdapter task;
    public final int index;

    public BackgroundSyncTask(RecentGridAdapter task, int index) {
        this.task = task;
        this.index = index;
    }

    @Override
    public Object doInBackground(Object[] voidArr) {
        RecentGridAdapter recentGridAdapter = this.task;
        // Plays from the adapter's context and list at the stored index. The result is always
        // null.
        MainActivity.playSongAt(recentGridAdapter.context, recentGridAdapter.items, this.index);
        return null;
    }
}
