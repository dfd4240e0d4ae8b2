package app.ui;

import android.content.Intent;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

/**
 * One listener shared by two callers. Mode 0 takes a MainActivity as the target, and mode 1 takes
 * a SearchArtistAdapter whose context is used instead.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final int mode;

    public final Object target;
    public final ArrayList songs;
    @Override
    public void onClick(View view)
    {
        switch(this.mode)
        {
            case 0:{
            MainActivity activity = (MainActivity) this.target;
            ArrayList playlist = this.songs;
            // play new playlist with shuffle turned off
            MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
            MainActivity.skipRecentUpdate = false;
            MainActivity.isStreaming = false;
            MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);

            // Always clear old queues
            MusicService.playlist = new ArrayList<>();
            MusicService.queue = new ArrayList<>();

            // Start service if not running
            if (playlist.size() > 0)
            {
                if (MusicService.currentIndex == -1) {
                    Intent intent = new Intent(activity, MusicService.class);
                    activity.startService(intent);
                }

                // Force-reset playlist and queue to the new list
                MusicService.playlist.addAll(0, playlist);
                MusicService.queue.addAll(0, playlist);
                // The queue holds only the songs after the current one. For [A, B, C], playlist is
                // [A, B, C], queue is [B, C], and index 0 plays A.
                MusicService.queue.remove(0);  // Skip current
                MusicService.currentIndex = 0; // Start from first
                // The track is prepared before play is called, always in this order.
                MainActivity.prepareTrack(activity);
                MainActivity.playCurrentTrack(activity);
            }}
            // Same steps as mode 0, with the adapter's context standing in for the activity.
            break;case 1:{
            SearchArtistAdapter adapter = (SearchArtistAdapter) this.target;
            ArrayList playlist = this.songs;
            // play new playlist with shuffle turned off
            MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
            MainActivity.skipRecentUpdate = false;
            MainActivity.isStreaming = false;
            MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);

            // Always clear old queues
            MusicService.playlist = new ArrayList<>();
            MusicService.queue = new ArrayList<>();

            // Start service if not running
            if (playlist.size() > 0)
            {
                if (MusicService.currentIndex == -1) {
                    Intent intent = new Intent(adapter.context, MusicService.class);
                    adapter.context.startService(intent);
                }

                // Force-reset playlist and queue to the new list
                MusicService.playlist.addAll(0, playlist);
                MusicService.queue.addAll(0, playlist);
                MusicService.queue.remove(0);  // Skip current
                MusicService.currentIndex = 0; // Start from first
                MainActivity.prepareTrack(adapter.context);
                MainActivity.playCurrentTrack(adapter.context);
            }}
    }

    }

    public PlayClickListener(SearchArtistAdapter adapter, ArrayList playlist) {
        mode = 1;
        target = adapter;
        songs = playlist;
    }

    public PlayClickListener(MainActivity mainActivity, ArrayList<SongItem> playlist)
    {
        mode=0;
        target = mainActivity;
        songs = playlist;

    }
}
