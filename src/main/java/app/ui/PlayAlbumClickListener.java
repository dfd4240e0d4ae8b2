/*
 * Click handler shared by several screens, where the constructor used sets kind and the target to
 * act on. Kinds 0 to 4 play an album's song list in order, kinds 6 and 8 shuffle-play a song list,
 * kind 5 opens the Loved playlist, kind 7 closes the search overlay, and kind 9 removes a song
 * from the open playlist. The play paths all change the static playback state in MusicService and
 * the ShuffleCheck flag in MainActivity.prefs, and only then ask MainActivity to prepare and play
 * the track at currentIndex. Kind 5 sets MainActivity.searchQuery to the value that kind 9 later
 * passes to removeFromPlaylist.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.BackStackRecord;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Objects;

public final class PlayAlbumClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds whichever fragment or view holder the constructor received. onClick casts it back
     * according to kind, so kind and the target's type always match.
     */
    public final Object target;

    public PlayAlbumClickListener(ArtistAlbumViewFragment fragment) { this.kind = 0; this.target = fragment; }
    public PlayAlbumClickListener(OnlineArtistAlbumViewFragment fragment) { this.kind = 1; this.target = fragment; }
    public PlayAlbumClickListener(ComposerAlbumViewFragment fragment) { this.kind = 2; this.target = fragment; }
    public PlayAlbumClickListener(AlbumViewFragment fragment) { this.kind = 3; this.target = fragment; }
    public PlayAlbumClickListener(OnlineAlbumViewFragment fragment) { this.kind = 4; this.target = fragment; }
    public PlayAlbumClickListener(PlaylistsFragment fragment) { this.kind = 5; this.target = fragment; }
    public PlayAlbumClickListener(LoadMoreRecentFragment fragment) { this.kind = 6; this.target = fragment; }
    public PlayAlbumClickListener(SearchFragment fragment) { this.kind = 7; this.target = fragment; }
    public PlayAlbumClickListener(SongsFragment fragment) { this.kind = 8; this.target = fragment; }
    public PlayAlbumClickListener(PlaylistItemAdapter.PlaylistViewHolder holder) { this.kind = 9; this.target = holder; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ArtistAlbumViewFragment fragment = (ArtistAlbumViewFragment) target;
                Objects.requireNonNull(fragment);
                // Storing ShuffleCheck as 0 and styling the shuffle button off selects in-order
                // playback. isStreaming is false here and true in the online kinds 1, 4 and 6.
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                // Both lists are replaced before the size check, so an empty album leaves them
                // empty and nothing starts.
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.albumSongs.size() > 0) {
                    // A start request is sent to the service only while currentIndex is -1;
                    // otherwise only the lists and the index change.
                    if (MusicService.currentIndex == -1) fragment.requireActivity().startService(new Intent(fragment.getContext(), MusicService.class));
                    MusicService.playlist.addAll(0, MusicService.albumSongs);
                    MusicService.queue.addAll(0, MusicService.albumSongs);
                    // The queue drops its first song because that song plays now at currentIndex
                    // 0. For an album [A, B, C], playlist becomes [A, B, C], queue becomes [B, C],
                    // and A plays.
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 1: {
                OnlineArtistAlbumViewFragment fragment = (OnlineArtistAlbumViewFragment) target;
                Objects.requireNonNull(fragment);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                // Same sequence as kind 0 over artistAlbumSongs, but marked as streaming.
                MainActivity.isStreaming = true;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.artistAlbumSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) fragment.requireActivity().startService(new Intent(fragment.getContext(), MusicService.class));
                    MusicService.playlist.addAll(0, MusicService.artistAlbumSongs);
                    MusicService.queue.addAll(0, MusicService.artistAlbumSongs);
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 2: {
                ComposerAlbumViewFragment fragment = (ComposerAlbumViewFragment) target;
                Objects.requireNonNull(fragment);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                // Same sequence as kind 0 over composerAlbumSongs.
                MainActivity.isStreaming = false;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.composerAlbumSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) fragment.requireActivity().startService(new Intent(fragment.getContext(), MusicService.class));
                    MusicService.playlist.addAll(0, MusicService.composerAlbumSongs);
                    MusicService.queue.addAll(0, MusicService.composerAlbumSongs);
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 3: {
                AlbumViewFragment fragment = (AlbumViewFragment) target;
                Objects.requireNonNull(fragment);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.albumByArtistSongs.size() > 0) {
                    // Kinds 3 and 4 start the service through requireContext() instead of
                    // requireActivity(). Both throw IllegalStateException if the fragment is not
                    // attached.
                    if (MusicService.currentIndex == -1) fragment.requireContext().startService(new Intent(fragment.getContext(), MusicService.class));
                    MusicService.playlist.addAll(0, MusicService.albumByArtistSongs);
                    MusicService.queue.addAll(0, MusicService.albumByArtistSongs);
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 4: {
                OnlineAlbumViewFragment fragment = (OnlineAlbumViewFragment) target;
                Objects.requireNonNull(fragment);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                // Same in-order sequence over albumArtSongs, marked as streaming.
                MainActivity.isStreaming = true;
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                if (MusicService.albumArtSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) fragment.requireContext().startService(new Intent(fragment.getContext(), MusicService.class));
                    MusicService.playlist.addAll(0, MusicService.albumArtSongs);
                    MusicService.queue.addAll(0, MusicService.albumArtSongs);
                    MusicService.queue.remove(0);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 5: {
                PlaylistsFragment fragment = (PlaylistsFragment) target;
                Objects.requireNonNull(fragment);
                fragment.detailFragment = new PlaylistViewFragment();
                // FragCheck records which screen is showing, and SortOptionListener switches on
                // the same key. PlaylistView matches none of its cases, so a sort choice made
                // there only changes the ticks.
                MainActivity.prefs.edit().putString("FragCheck", "PlaylistView").apply();
                PlaylistViewFragment.playlistName = "Loved ❤";
                // searchQuery holds the open playlist's key here, and kind 9 passes it to
                // MainActivity.removeFromPlaylist.
                MainActivity.searchQuery = "LovedFav";
                // The clicked view's context must be an AppCompatActivity, or this cast throws
                // ClassCastException.
                androidx.fragment.app.FragmentManager fragmentManager = ((AppCompatActivity) view.getContext()).getSupportFragmentManager();
                BackStackRecord fragmentTrans = new BackStackRecord(fragmentManager);
                fragmentTrans.replace(R.id.frameLayout6, fragment.detailFragment);
                fragmentTrans.commit();
                // commit() only schedules the transaction, so the title animation is posted to run
                // 200 ms later.
                MusicService.handler.postDelayed(LovedPlaylistTitleAnimator.INSTANCE, 200L);
                MainActivity.animateFrames(MainActivity.playlistsFrame, MainActivity.detailFrame);
                return;
            }
            case 6: {
                LoadMoreRecentFragment fragment = (LoadMoreRecentFragment) target;
                Objects.requireNonNull(fragment);
                // Shuffle mode sets ShuffleCheck to 1 and styles the button on. Only indexHistory
                // is reset here, and shuffleQueue receives the whole latestOnlineSongs list; an
                // empty list changes only the flags and the button.
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = true;
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.latestOnlineSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) fragment.requireActivity().startService(new Intent(fragment.getContext(), MusicService.class));
                    MainActivity.shuffleQueue(MusicService.latestOnlineSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            case 7: {
                SearchFragment fragment = (SearchFragment) target;
                // Fades the plain search layout in and the search box out over 300 ms, slides the
                // cancel label 20 px right while fading it, and hides the keyboard.
                fragment.searchLayout.animate().alpha(1.0f).setDuration(300L).start();
                fragment.searchBoxLayout.animate().alpha(0.0f).setDuration(300L).start();
                fragment.cancelSearchView.animate().translationX(20.0f).alpha(0.0f).setDuration(100L).start();
                MainActivity.hideKeyboard(fragment.requireContext(), fragment.searchBox);
                fragment.cancelIcon.animate().alpha(0.0f).setDuration(100L).start();
                // FollowUpRunnable runs after 100 ms, when the 100 ms fades of the cancel label
                // and icon have ended.
                MusicService.handler.postDelayed(new FollowUpRunnable(fragment), 100L);
                return;
            }
            case 8: {
                SongsFragment fragment = (SongsFragment) target;
                Objects.requireNonNull(fragment);
                MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                MainActivity.skipRecentUpdate = false;
                MainActivity.isStreaming = false;
                // Same shuffle sequence as kind 6 over allSongs, marked as not streaming.
                MusicService.indexHistory = new ArrayList<>();
                if (MusicService.allSongs.size() > 0) {
                    if (MusicService.currentIndex == -1) fragment.requireActivity().startService(new Intent(fragment.getContext(), MusicService.class));
                    MainActivity.shuffleQueue(MusicService.allSongs);
                    MusicService.currentIndex = 0;
                    MainActivity.prepareTrack(fragment.getContext());
                    MainActivity.playCurrentTrack(fragment.getContext());
                }
                return;
            }
            default: {
                PlaylistItemAdapter.PlaylistViewHolder holder = (PlaylistItemAdapter.PlaylistViewHolder) target;
                PlaylistItemAdapter adapter = holder.adapter;
                // Removes the song from the stored playlist named by searchQuery first, then from
                // the adapter's items, then redraws the list. holder.f() supplies the argument to
                // both removals.
                MainActivity.removeFromPlaylist(adapter.context, MainActivity.searchQuery, adapter.items, holder.f());
                holder.adapter.items.remove(holder.f());
                MainActivity.showPlaylistsList(holder.adapter.context);
                return;
            }
        }
    }
}
