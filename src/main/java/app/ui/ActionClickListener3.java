/*
 * Click listener whose behaviour is fixed by the constructor used; host and data are kept as
 * Object and cast back inside onClick. Both shuffle paths change shared static state in
 * MainActivity and MusicService. They set the shuffle preference, reset two flags, style the
 * shuffle button and clear the index history. Then, for a non-empty list, they start the service
 * if needed, shuffle the queue and play from position 0.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles three actions, chosen by the constructor used. Type 0 opens the add-songs sheet for a
 * list, type 1 shuffles from a MainActivity, and type 2 shuffles from a SearchArtistAdapter.
 */
public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Any value other than 0 or 1 runs the default branch, so host and data must match the types
     * that branch casts to, or onClick throws ClassCastException.
     */
    public final int actionType;
    public final Object host;
    public final Object data;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                MainActivity.showAddSongsSheet((Context) host, (RecyclerView) data);
                break;
            case 1: {
                MainActivity activity = (MainActivity) host;
                ArrayList songs = (ArrayList) data;
                // A null host throws NullPointerException here, before any preference or static
                // field is changed.
                Objects.requireNonNull(activity);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                // The history is reset even when songs is empty, so an empty list still turns
                // shuffle on and styles the button but plays nothing.
                MusicService.indexHistory = new ArrayList();
                if (songs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        Intent intent = new Intent(activity, MusicService.class);
                        activity.startService(intent);
                    }
                    MainActivity.shuffleQueue(songs);
                    // After shuffleQueue reorders the songs, playback begins at the first entry.
                    // The track is prepared before it is played.
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(activity);
                    MainActivity.playCurrentTrack(activity);
                }
                break;
            }
            // Reached for actionType 2. It runs the same steps as case 1, using the SearchArtistAdapter's
            // context in place of an activity.
            default: {
                SearchArtistAdapter adapter = (SearchArtistAdapter) host;
                ArrayList songs = (ArrayList) data;
                Objects.requireNonNull(adapter);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MusicService.indexHistory = new ArrayList();
                if (songs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        // The adapter's context stands in for the activity both to build the
                        // intent and to start the service.
                        Intent intent = new Intent(adapter.context, MusicService.class);
                        adapter.context.startService(intent);
                    }
                    MainActivity.shuffleQueue(songs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(adapter.context);
                    MainActivity.playCurrentTrack(adapter.context);
                }
                break;
            }
        }
    }

    public ActionClickListener3(Context context, RecyclerView recycler) {
        actionType = 0;
        host = context;
        data = recycler;
    }

    public ActionClickListener3(MainActivity mainActivity, ArrayList songs) {
        actionType = 1;
        host = mainActivity;
        data = songs;
    }

    public ActionClickListener3(SearchArtistAdapter adapter, ArrayList songs) {
        actionType = 2;
        host = adapter;
        data = songs;
    }
}
