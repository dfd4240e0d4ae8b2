package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * doInBackground plays the adapter's song at the index fixed at construction.
 */
public class BackgroundTask extends AsyncTask<Void, Void, Void> {

    public final OnlineArtistAlbumSongAdapter params;
    public final int index;

    public BackgroundTask(OnlineArtistAlbumSongAdapter adapter, int index) {
        super();
        this.params = adapter;
        this.index = index;
    }

    @Override
    public Void doInBackground(Void... arg) {
        OnlineArtistAlbumSongAdapter adapter = this.params;
        MainActivity.playSongAt(adapter.context, adapter.songs, this.index);
        return null;
    }

}
