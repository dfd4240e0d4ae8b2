package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Calls MainActivity.playSongAt on AsyncTask's worker thread with the adapter's context, its song
 * list and the given index. It returns nothing for onPostExecute.
 */
public class BackgroundTask2 extends AsyncTask<Void,Void,Void> {
    public final OnlineAlbumSongAdapter params;
    public final int index;

    public BackgroundTask2(OnlineAlbumSongAdapter params,int index){
        this.params = params;
        this.index = index;
    }

    @Override
    public Void doInBackground(Void... realParams){
        MainActivity.playSongAt(this.params.context,this.params.songs,this.index);
        return null;
    }
}
