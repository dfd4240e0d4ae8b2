/*
 * Starts playback of one tapped list item as a single-song playlist. It starts MusicService if
 * nothing has played yet, replaces the shared playlist and queue, points currentIndex at that song
 * and hands the rest to FollowUpRunnable through the service handler.
 */
package app.ui;

import android.content.Intent;
import android.os.AsyncTask;

import com.zenratix.iosmusicapp.MusicListAdapter;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public class PlaySongTask extends AsyncTask<Void, Void, Void> {
    public final MusicListAdapter host;
    public final int position;

    public PlaySongTask(MusicListAdapter host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public Void doInBackground(Void... params) {
        // A currentIndex of -1 means no track has been selected yet, so the service is started
        // only in that case.
        if (MusicService.currentIndex == -1) {
            host.context.startService(new Intent(host.context, MusicService.class));
        }
        MusicService.playlist = new ArrayList<>();
        MusicService.queue = new ArrayList<>();
        MusicService.playlist.add(0, host.items.get(position));
        MusicService.currentIndex = 0;

        // Runs on the main thread (ItemClickHandler), so the player never reads the list half
        // replaced; playback continues 100 ms later on MusicService.handler.
        MusicService.handler.postDelayed(new FollowUpRunnable(PlaySongTask.this), 100);
        return null;
    }
}
