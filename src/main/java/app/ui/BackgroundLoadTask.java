package app.ui;

import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MainActivity;

public class BackgroundLoadTask extends AsyncTask<Void, Void, Void>  {
    public final int position;
    public final LoadMoreRecentAdapter state;

    public BackgroundLoadTask(LoadMoreRecentAdapter state, int position) {
        this.state = state;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... voids) {
        MainActivity.playSongAt(state.context, state.songs, position);
        return null;
    }
}
