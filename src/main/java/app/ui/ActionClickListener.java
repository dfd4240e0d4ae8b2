/*
 * Handles clicks from several screens through one listener: each constructor fixes a mode from the
 * type of its argument, and onClick switches on that mode to cast target back and act on it. Modes
 * 0 to 5 shuffle-play a song list. Modes 7 and 9 play a list in order with shuffle turned off.
 * Mode 6 opens the create-playlist sheet, and modes 8 and 10 empty a text field. The playback
 * modes work only through static state in MainActivity and MusicService: they set the shuffle
 * preference and button, the streaming and recent-update flags, reset history or playlist, set
 * currentIndex to 0 and then call prepareTrack followed by playCurrentTrack.
 */
package app.ui;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only the constructors set this, to a value from 0 to 10. onClick relies on it to know which
     * class target can be cast to, so each mode must stay paired with its constructor's argument
     * type.
     */
    public final int mode;
    public final Object target; // the fragment or EditText the click acts on, selected by mode

    public ActionClickListener(ArtistAlbumViewFragment target) {
        mode = 0;
        this.target = target;
    }

    /**
     * The online constructors, modes 1 and 4, lead to streamed playback with recent-list updates
     * skipped.
     */
    public ActionClickListener(OnlineArtistAlbumViewFragment target) {
        mode = 1;
        this.target = target;
    }
    public ActionClickListener(ComposerAlbumViewFragment target) {
        mode = 2;
        this.target = target;
    }

    public ActionClickListener(AlbumViewFragment target) {
        mode = 3;
        this.target = target;
    }

    public ActionClickListener(OnlineAlbumViewFragment target) {
        mode = 4;
        this.target = target;
    }

    public ActionClickListener(PlaylistViewFragment target) {
        mode = 5;
        this.target = target;
    }

    public ActionClickListener(PlaylistsFragment target) {
        mode = 6;
        this.target = target;
    }

    public ActionClickListener(LoadMoreRecentFragment target) {
        mode = 7;
        this.target = target;
    }

    public ActionClickListener(SearchFragment target) {
        mode = 8;
        this.target = target;
    }

    public ActionClickListener(SongsFragment target) {
        mode = 9;
        this.target = target;
    }

    /**
     * Mode 10 accepts any EditText and only empties it, while mode 8 reaches its box through the
     * fragment's searchBox field.
     */
    public ActionClickListener(EditText target) {
        mode = 10;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // The final mode field is only ever set to 0 to 10, so one of the cases below always
        // matches.
        switch (mode){
            // Cases 0 to 5 are shuffle-play. Each stores ShuffleCheck=1, lights the shuffle
            // button, clears indexHistory and then plays a shuffled copy of its own list. Only
            // skipRecentUpdate, isStreaming and the source list differ between them.
            case 0:
                ArtistAlbumViewFragment albumFragment = (ArtistAlbumViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = false;
                MainActivity.skipRecentUpdate = false;
                // The history is reset before the size check, so it is discarded even when the
                // list is empty and nothing plays.
                MusicService.indexHistory = new ArrayList<>();
                // When the list is empty, the click changes only the shuffle setting, the button
                // style, the two flags and the history written above.
                if (MusicService.albumSongs.size() > 0) {
                    // The service is only started when currentIndex is -1. With any other index,
                    // startService is skipped and the playback path below runs on the existing
                    // service.
                    if (MusicService.currentIndex == -1) {
                        albumFragment.requireActivity().startService(new Intent(albumFragment.getContext(), MusicService.class));
                    }
                    // prepareTrack and playCurrentTrack both read currentIndex, so it is set to 0
                    // after shuffling and before preparing, and the first entry is the one that
                    // plays.
                    MainActivity.shuffleQueue(MusicService.albumSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(albumFragment.getContext());
                    MainActivity.playCurrentTrack(albumFragment.getContext());
                }
                break;
            case 1:
                OnlineArtistAlbumViewFragment artistAlbumFragment = (OnlineArtistAlbumViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                // Both online sources, modes 1 and 4, set isStreaming and skipRecentUpdate to
                // true, the same pair that mode 7 uses.
                MainActivity.isStreaming = true;
                MainActivity.skipRecentUpdate = true;
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.artistAlbumSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        artistAlbumFragment.requireActivity().startService(new Intent(artistAlbumFragment.getContext(), MusicService.class));
                    }
                    MainActivity.shuffleQueue(MusicService.artistAlbumSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(artistAlbumFragment.getContext());
                    MainActivity.playCurrentTrack(artistAlbumFragment.getContext());
                }
                break;
            case 2:
                ComposerAlbumViewFragment albumByTitleFragment = (ComposerAlbumViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = false;
                MainActivity.skipRecentUpdate = false;
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.composerAlbumSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        albumByTitleFragment.requireActivity().startService(new Intent(albumByTitleFragment.getContext(), MusicService.class));
                    }
                    MainActivity.shuffleQueue(MusicService.composerAlbumSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(albumByTitleFragment.getContext());
                    MainActivity.playCurrentTrack(albumByTitleFragment.getContext());
                }
                break;
            case 3:
                AlbumViewFragment albumByArtistFragment = (AlbumViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = false;
                MainActivity.skipRecentUpdate = false;
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.albumByArtistSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        albumByArtistFragment.requireContext().startService(new Intent(albumByArtistFragment.getContext(), MusicService.class));
                    }
                    MainActivity.shuffleQueue(MusicService.albumByArtistSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(albumByArtistFragment.getContext());
                    MainActivity.playCurrentTrack(albumByArtistFragment.getContext());
                }
                break;
            case 4:
                OnlineAlbumViewFragment albumArtFragment = (OnlineAlbumViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = true;
                MainActivity.skipRecentUpdate = true;
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.albumArtSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        albumArtFragment.requireContext().startService(new Intent(albumArtFragment.getContext(), MusicService.class));
                    }
                    MainActivity.shuffleQueue(MusicService.albumArtSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(albumArtFragment.getContext());
                    MainActivity.playCurrentTrack(albumArtFragment.getContext());
                }
                break;
            case 5:
                PlaylistViewFragment playlistViewFragment = (PlaylistViewFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = false;
                MainActivity.skipRecentUpdate = false;
                MusicService.indexHistory = new ArrayList<>();
                // This source is a static list on PlaylistsFragment, not a MusicService list, so
                // whatever that list holds at click time is what gets shuffled.
                if (PlaylistsFragment.songsForCovers.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        playlistViewFragment.requireActivity().startService(new Intent(playlistViewFragment.getContext(), MusicService.class));
                    }
                    MainActivity.shuffleQueue(PlaylistsFragment.songsForCovers);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(playlistViewFragment.getContext());
                    MainActivity.playCurrentTrack(playlistViewFragment.getContext());
                }
                break;
            case 6:
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) target;
                // Mode 6 changes no playback state. It clears currentSong and currentSongPending,
                // then shows the sheet with this fragment's context.
                MainActivity.currentSong = null;
                MainActivity.currentSongPending = false;
                MainActivity.showCreatePlaylistSheet(playlistsFragment.getContext());
                break;
            case 7:
                LoadMoreRecentFragment songsFragment2 = (LoadMoreRecentFragment) target;
                // Play-in-order modes 7 and 9 are the reverse of modes 0 to 5: they store
                // ShuffleCheck=0, style the button off, and rebuild playlist and queue instead of
                // indexHistory.
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = true;
                MainActivity.skipRecentUpdate = true;
                // New lists are assigned rather than cleared, so any code still holding the old
                // lists keeps their contents.
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.latestOnlineSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        songsFragment2.requireActivity().startService(new Intent(songsFragment2.getContext(), MusicService.class));
                    }
                    // Adding at index 0 into a list that was just created is the same as
                    // appending, so the playlist keeps the order of latestOnlineSongs.
                    MusicService.playlist.addAll(0, MusicService.latestOnlineSongs);
                    MusicService.queue.addAll(0, MusicService.latestOnlineSongs);
                    // The queue is the playlist minus its first song, because that song is played
                    // at index 0. For example, latestOnlineSongs [A, B, C] gives playlist [A, B, C]
                    // and queue [B, C]. remove(0) cannot fail here because the size check above
                    // guarantees at least one song.
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(songsFragment2.getContext());
                    MainActivity.playCurrentTrack(songsFragment2.getContext());
                }
                break;
            case 8:
                SearchFragment searchFragment = (SearchFragment) target;
                // Only the search box text is emptied. No playback or list state changes.
                searchFragment.searchBox.setText("");
                break;
            case 9:
                SongsFragment songsFragment = (SongsFragment) target;
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.isStreaming = false;
                MainActivity.skipRecentUpdate = false;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.allSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) {
                        songsFragment.requireActivity().startService(new Intent(songsFragment.getContext(), MusicService.class));
                    }
                    MusicService.playlist.addAll(0, MusicService.allSongs);
                    MusicService.queue.addAll(0, MusicService.allSongs);
                    // This trims the queue the same way as mode 7. The order of allSongs here is
                    // whatever SongsFragment.sortAndDisplay last sorted it into.
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(songsFragment.getContext());
                    MainActivity.playCurrentTrack(songsFragment.getContext());
                }
                break;
            case 10:
                EditText editText = (EditText) target;
                editText.setText("");
                break;
        }
    }
}
