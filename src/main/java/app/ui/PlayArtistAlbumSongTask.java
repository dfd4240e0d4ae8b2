/*
 * Runs MainActivity.playSongAt off the UI thread for an OnlineArtistAlbumSongAdapter row. The
 * adapter supplies the context and song list, and the caller supplies the index. The list is read
 * when the task runs, not when it is built.
 */
package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * doInBackground plays the adapter's song at the index fixed at construction.
 */
public class PlayArtistAlbumSongTask extends AsyncTask<Void, Void, Void> {

    public final OnlineArtistAlbumSongAdapter adapter;
    public final int index;

    public PlayArtistAlbumSongTask(OnlineArtistAlbumSongAdapter adapter, int index) {
        super();
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Void doInBackground(Void... arg) {
        OnlineArtistAlbumSongAdapter adapter = this.adapter;
        MainActivity.playSongAt(adapter.context, adapter.songs, this.index);
        return null;
    }

}
