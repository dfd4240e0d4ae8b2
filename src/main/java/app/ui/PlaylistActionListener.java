/*
 * Handles two buttons of the playlist screen, chosen by mode. Mode 0 plays the whole playlist from
 * its first song. Any other mode opens the add-songs sheet and collects column 7 of every song
 * already in the playlist into PlaylistsFragment.pendingList. Both branches work on the playlist
 * named by MainActivity.searchQuery; the first reads it through songsForCovers as loaded by
 * PlaylistViewFragment.
 */
package app.ui;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Objects;

public final class PlaylistActionListener implements View.OnClickListener {
    public final int mode;
    public final PlaylistViewFragment fragment;

    public PlaylistActionListener(PlaylistViewFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                PlaylistViewFragment pf = fragment;
                Objects.requireNonNull(pf);

                // Playing in order turns shuffle off, both in the saved preference and in the
                // button's look.
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);

                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();

                // With an empty playlist nothing is started, and the fresh empty lists stay in
                // place.
                if (PlaylistsFragment.songsForCovers.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        pf.requireActivity().startService(new Intent(pf.getContext(), MusicService.class));
                    }
                    MusicService.playlist.addAll(0, PlaylistsFragment.songsForCovers);
                    MusicService.queue.addAll(0, PlaylistsFragment.songsForCovers);
                    // The queue holds the songs after the current one. With songs A, B and C, the
                    // playlist is A, B, C, the queue is B, C, and index 0 plays A.
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(pf.getContext());
                    MainActivity.playCurrentTrack(pf.getContext());
                }
                break;
            }
            default: {
                PlaylistViewFragment pf = fragment;

                MainActivity.showAddSongsSheet(pf.getContext(), PlaylistViewFragment.playlistRecycler);

                SongDatabase songDatabase = new SongDatabase(pf.getContext(), MainActivity.searchQuery);
                Cursor dataCursor = songDatabase.getSongs();
                // Rows are appended to whatever pendingList already holds.
                while (dataCursor.moveToNext()) {
                    PlaylistsFragment.pendingList.add(dataCursor.getString(7));
                }
                dataCursor.close();
                songDatabase.close();
                break;
            }
        }
    }
}
