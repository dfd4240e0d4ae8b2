/*
 * Background task that passes a LoadMoreRecentAdapter's context, song list and a row position to
 * MainActivity.playSongAt.
 */
package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Plays the tapped song of the online Music Tracks list (LoadMoreRecentFragment) off the UI thread.
 */
public class PlayTrackTask extends AsyncTask<Void, Void, Void>  {
    public final int position;
    public final LoadMoreRecentAdapter adapter;

    public PlayTrackTask(LoadMoreRecentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        // The list is read when doInBackground runs. The result is always null, so onPostExecute
        // has nothing to use.
        MainActivity.playSongAt(adapter.context, adapter.songs, position);
        return null;
    }
}
