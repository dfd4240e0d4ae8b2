/*
 * Click handler that resets shuffle state, rebuilds MusicService's playlist and queue from the
 * given songs, and starts playback at the first one. The adapter is used only for its context,
 * which starts the service and is passed to prepareTrack and playCurrentTrack. The lists are
 * filled and currentIndex is set before those two calls run, in that order.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Stores 0 under "ShuffleCheck" and styles the shuffle button off, then plays the list in its
 * given order from the first song.
 */
public final class PlayAllClickListener implements View.OnClickListener {
    public final SearchAlbumAdapter adapter;
    /**
     * Raw ArrayList; its element references are added to playlist and queue without any type
     * check.
     */
    public final ArrayList songs;

    public PlayAllClickListener(SearchAlbumAdapter adapter, ArrayList songs) {
        this.adapter = adapter;
        this.songs = songs;
    }

    @Override
    public final void onClick(View view) {
        SearchAlbumAdapter adapter = this.adapter;
        ArrayList songs = this.songs;
        // Throws NullPointerException before any preference or shared state is changed when no
        // adapter was given.
        Objects.requireNonNull(adapter);
        IntPrefs.saveInt(MainActivity.prefs, "ShuffleCheck", 0);
        MainActivity.skipRecentUpdate = false;
        MainActivity.isStreaming = false;
        MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
        // Both lists are replaced even when songs is empty, so a click on an empty list clears the
        // playlist and queue without starting playback.
        MusicService.playlist = new ArrayList();
        MusicService.queue = new ArrayList();
        if (songs.size() > 0) {
            // A currentIndex of -1 is treated as "service not started", so the service is started
            // before preparing.
            if (MusicService.currentIndex == -1) {
                Intent intent = new Intent(adapter.context, MusicService.class);
                adapter.context.startService(intent);
            }
            // The playlist holds every song. The queue drops the first one, which plays now at
            // index 0. For example, songs A,B,C give playlist A,B,C and queue B,C.
            MusicService.playlist.addAll(0, songs);
            MusicService.queue.addAll(0, songs);
            MusicService.queue.remove(0);
            MusicService.currentIndex = 0;
            MainActivity.prepareTrack(adapter.context);
            // Playback starts only after prepareTrack has been called with the new currentIndex of
            // 0.
            MainActivity.playCurrentTrack(adapter.context);
        }
    }
}
