/*
 * The task holds the adapter, not a copy of its list, so playSongAt sees adapter.songs as it is
 * when doInBackground runs.
 */
package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Calls MainActivity.playSongAt on AsyncTask's worker thread with the adapter's context, its song
 * list and the given index. It returns nothing for onPostExecute.
 */
public class PlayAlbumSongTask extends AsyncTask<Void,Void,Void> {
    public final OnlineAlbumSongAdapter adapter;
    /**
     * Index into adapter.songs; nothing here checks it against the list size.
     */
    public final int index;

    public PlayAlbumSongTask(OnlineAlbumSongAdapter adapter,int index){
        this.adapter = adapter;
        this.index = index;
    }

    @Override
    public Void doInBackground(Void... params){
        MainActivity.playSongAt(this.adapter.context,this.adapter.songs,this.index);
        return null;
    }
}
