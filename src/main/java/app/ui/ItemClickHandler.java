/*
 * Handles taps on list and grid rows across the app's screens, picking one of thirty actions by
 * the kind number each constructor stores next to the adapter and the tapped position. Most
 * navigation branches follow one pattern: write a FragCheck tag to MainActivity.prefs, copy fields
 * of the tapped item into statics of a fragment or of MusicService, replace a fragment in a
 * container, post a title animator on MusicService.handler 200 ms later, and animate one frame out
 * and another in. Playback branches set the static skipRecentUpdate and isStreaming flags, then
 * pass the list and position to MainActivity.playSongAt or a task, or rebuild
 * MusicService.playlist and queue directly. The remaining branches open bottom sheets, add the
 * current song to a playlist database, toggle playlist selections, or toggle and open library menu
 * entries. New fragments are built with no arguments, so the statics written before each
 * transaction are the only per-item data this code hands them.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicListAdapter;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

/**
 * Click listener shared by the items of many adapters. {@code kind} selects the action,
 * {@code adapter} is the adapter that created the listener and {@code position} the clicked item.
 */
public final class ItemClickHandler implements View.OnClickListener {

    /**
     * kind is the only link between a constructor and its branch in onClick: each constructor
     * stores a number, and the case with that number casts adapter back to the same adapter type. A
     * new adapter needs a value no other constructor uses. A mismatched number makes the cast in
     * onClick throw ClassCastException.
     */
    public final Object adapter;
    /**
     * Index of the tapped row, fixed when the listener is built. onClick passes it straight to get
     * on the adapter's list with no bounds check, so a list that has shrunk since binding makes
     * that call throw IndexOutOfBoundsException.
     */
    public final int position;
    /**
     * The thirty values 0 to 29 are each assigned by exactly one constructor and each matched by
     * exactly one case in onClick. The switch has no default, so a kind with no case would make a
     * tap do nothing.
     */
    public final int kind;

    /**
     * The constructors differ only in parameter type and stored number. The compiler picks the
     * overload from the static type of the argument, and that choice alone fixes which branch
     * onClick runs.
     */
    public ItemClickHandler(ComposersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 12;
    }

    public ItemClickHandler(ArtistGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 26;
    }

    public ItemClickHandler(ComposerAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 13;
    }

    public ItemClickHandler(LoadMoreArtistsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 27;
    }

    public ItemClickHandler(RecentlyPlayedAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 14;
    }

    public ItemClickHandler(PlaylistItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 15;
    }

    public ItemClickHandler(RecentGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 28;
    }

    public ItemClickHandler(SelectablePlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        // Zero is also an int field's default, but kind is final and every constructor assigns it,
        // so 0 can only come from this overload.
        this.kind = 0;
    }

    public ItemClickHandler(MusicItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 16;
    }

    public ItemClickHandler(LoadMoreRecentAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 29;
    }

    public ItemClickHandler(AlbumSheetAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 1;
    }

    public ItemClickHandler(AlbumTrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 2;
    }

    public ItemClickHandler(OnlineArtistAlbumSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 3;
    }

    public ItemClickHandler(LibraryAlbumTrackAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 4;
    }

    public ItemClickHandler(PlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 17;
    }

    public ItemClickHandler(AddToPlaylistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 18;
    }

    public ItemClickHandler(OnlineAlbumSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 5;
    }

    public ItemClickHandler(LibraryAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 6;
    }

    public ItemClickHandler(SearchAlbumAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 19;
    }

    public ItemClickHandler(ArtistAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 7;
    }

    public ItemClickHandler(SearchArtistAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 20;
    }

    public ItemClickHandler(SearchSongAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 21;
    }

    public ItemClickHandler(OnlineArtistAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 8;
    }

    public ItemClickHandler(LoadMoreArtistAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 9;
    }

    public ItemClickHandler(MainMenuAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 23;
    }

    public ItemClickHandler(LibraryArtistsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 10;
    }

    public ItemClickHandler(AlbumsGridAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 24;
    }

    public ItemClickHandler(QueueAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 11;
    }

    public ItemClickHandler(LoadMoreAlbumsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 25;
    }

    public ItemClickHandler(MusicListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.kind = 22;
    }

    @Override
    public final void onClick(View view) {
        // Cases appear in no numeric order. Each block declares local adapter and position that
        // shadow the fields, with adapter cast back to the type its constructor accepted.
        switch (kind) {
            case 12: {
                // ComposersAdapter
                {
                    ComposersAdapter adapter = (ComposersAdapter) this.adapter;
                    int position = this.position;
                    // With a null adapter this throws NullPointerException before any preference
                    // or static is touched; nearly every branch begins with the same check.
                    Objects.requireNonNull(adapter);
                    // SharedPreferences apply updates the in-memory value at once and writes to
                    // disk in the background, so a later read of FragCheck sees the new tag
                    // straight away.
                    MainActivity.prefs.edit().putString("FragCheck", "ComposerView").apply();
                    // ComposerViewFragment is created without arguments; the tapped composer
                    // reaches it through this static, which is set before the transaction is
                    // built.
                    ComposerViewFragment.composerName = adapter.items.get(position).composer;
                    // The cast expects the row view's context to be an AppCompatActivity; any
                    // other Context type throws ClassCastException here.
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // A BackStackRecord built directly on the manager serves as the transaction.
                    // No addToBackStack call follows, so the fragment manager keeps no back-stack
                    // entry to undo this replace.
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    // frameLayout6 takes first-level detail screens. The branches that animate
                    // from detailFrame to contentFrame (kinds 13, 8, 7 and 9) replace into
                    // frameLayout7 instead.
                    transaction.replace(R.id.frameLayout6, new ComposerViewFragment());
                    // commit only queues the replace on the main thread, so the new fragment is
                    // not yet attached when the following lines run.
                    transaction.commit();
                    // The animator singleton runs 200 ms later on the handler's looper, so it runs
                    // after this click handler has returned.
                    MusicService.handler.postDelayed(ComposersTitleAnimator.INSTANCE, 200);
                    // The first argument is the frame the tap came from and the second the frame
                    // being opened, the same order every branch keeps.
                    MainActivity.animateFrames(MainActivity.composerFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 26: {
                // ArtistGridAdapter
                {
                    ArtistGridAdapter adapter = (ArtistGridAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // The tag differs from the 'LoadMoreArtistAlbums' tag of kind 27, though both
                    // open an artist screen, so readers of FragCheck can still tell the two entry
                    // points apart.
                    MainActivity.prefs.edit().putString("FragCheck", "ArtistAlbumsOnline").apply();
                    OnlineArtistFragment.artistName = adapter.items.get(position).artist;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, new OnlineArtistFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(CloudTitleAnimator.INSTANCE, 200);
                    // Leaves cloudFrame for detailFrame, as the online albums branch (kind 24)
                    // also does, though each posts a different animator.
                    MainActivity.animateFrames(MainActivity.cloudFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 13: {
                // ComposerAlbumsAdapter
                {
                    ComposerAlbumsAdapter adapter = (ComposerAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "AlbumViewOfComposer").apply();
                    // The fragment is kept in the adapter's albumFragment field as well as
                    // committed, replacing whatever instance an earlier tap stored; kind 6 does
                    // the same.
                    adapter.albumFragment = new ComposerAlbumViewFragment();
                    // Album, artist, composer and year of the tapped item go into
                    // composer-specific MusicService statics, kept separate from the albumName set
                    // of kind 6 and the artistAlbumName set of kind 7.
                    MusicService.composerAlbumName = adapter.items.get(position).album;
                    MusicService.composerAlbumArtist = adapter.items.get(position).artist;
                    MusicService.composerAlbumComposer = adapter.items.get(position).composer;
                    MusicService.composerAlbumYear = adapter.items.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    // Replaces into the nested frameLayout7, and the frame animation then moves
                    // from detailFrame to contentFrame, because this album opens from inside the
                    // composer detail screen.
                    transaction.replace(R.id.frameLayout7, adapter.albumFragment);
                    transaction.commit();
                    MusicService.handler.postDelayed(ComposerAlbumTitleAnimator.instance, 200);
                    MainActivity.animateFrames(MainActivity.detailFrame, MainActivity.contentFrame);
                }
                break;
            }
            case 27: {
                // LoadMoreArtistsAdapter
                {
                    LoadMoreArtistsAdapter adapter = (LoadMoreArtistsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "LoadMoreArtistAlbums").apply();
                    // Same handover as kind 26, through LoadMoreArtistViewFragment's own static,
                    // with the tag 'LoadMoreArtistAlbums'.
                    LoadMoreArtistViewFragment.artistName = adapter.items.get(position).artist;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, new LoadMoreArtistViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(ArtistsEntryAnimator.instance, 200);
                    // Leaves loadMoreFrame, not cloudFrame, which is how this branch differs from
                    // kind 26 on screen.
                    MainActivity.animateFrames(MainActivity.loadMoreFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 14: {
                // RecentlyPlayedAdapter
                {
                    RecentlyPlayedAdapter adapter = (RecentlyPlayedAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Only this branch sets skipRecentUpdate to true; every other local playback
                    // branch sets it false. This branch then reorders previousPlaylist and its
                    // stored copies itself further down.
                    MainActivity.skipRecentUpdate = true;
                    MainActivity.isStreaming = false;
                    SongItem info = adapter.items.get(position);
                    if (adapter.items.size() > 0) {
                        // MusicService is started only while currentIndex is still -1. Any other
                        // value is taken to mean the service is already running, and the index is
                        // overwritten on the next line either way.
                        if (MusicService.currentIndex == -1)
                            adapter.context.startService(new Intent(adapter.context, MusicService.class));
                        // In normal order the playlist built next is the adapter list itself, so
                        // this index points at the tapped song within it.
                        MusicService.currentIndex = position;
                        // ShuffleCheck 0 is normal order: playlist gets a copy of the whole list
                        // and queue gets only the songs after the tapped one.
                        if (MainActivity.prefs.getInt("ShuffleCheck", 0) == 0) {
                            MusicService.playlist = new ArrayList<>();
                            MusicService.queue = new ArrayList<>();
                            MusicService.playlist.addAll(0, adapter.items);
                            MusicService.queue.addAll(0, adapter.items);
                            // Removes position + 1 head elements. Example: 5 items and position 1
                            // means two removals, items 0 and 1, so the queue holds items 2, 3 and
                            // 4.
                            for (int i = 0; i <= position; i++) {
                                MusicService.queue.remove(0);
                            }
                        } else if (MainActivity.prefs.getInt("ShuffleCheck", 0) == 1) {
                            MusicService.indexHistory = new ArrayList<>();
                            MusicService.indexHistory.add(position);
                            MainActivity.shuffleQueue(adapter.items);
                        }
                        // FollowUpRunnable runs 100 ms later, after the playlist, queue and
                        // currentIndex above are set. The search-song branch (kind 21) posts the
                        // same runnable type.
                        MusicService.handler.postDelayed(new FollowUpRunnable(adapter), 100);
                    }
                    // Tapping the first row leaves the recently played order alone. Any other row
                    // has entries equal to it removed from previousPlaylist and is then inserted
                    // at index 0.
                    if (position != 0) {
                        for (int i = 0; i < MusicService.previousPlaylist.size(); i++) {
                            if (MusicService.previousPlaylist.get(i).equals(info)) {
                                MusicService.previousPlaylist.remove(i);
                            }
                        }
                        MusicService.previousPlaylist.add(0, info);
                    }
                    // Drops only the element at index 10. Example: one song inserted into a
                    // ten-entry list gives 11 entries, and this brings it back to 10.
                    if (MusicService.previousPlaylist.size() > 10) {
                        MusicService.previousPlaylist.remove(10);
                    }
                    // Titles are written under RecentlyPlayedMusicFiles0 up to
                    // RecentlyPlayedMusicFiles(N-1) for a list of N entries, with one edit and
                    // apply per key.
                    for (int i = 0; i < MusicService.previousPlaylist.size(); i++) {
                        MainActivity.prefs.edit().putString("RecentlyPlayedMusicFiles" + i, MusicService.previousPlaylist.get(i).title).apply();
                    }
                    if (position != 0) {
                        // The Library reads the list from this database at launch, so the new
                        // order is stored there too, as addToRecentlyPlayed does.
                        adapter.context.deleteDatabase("RecentlyPlayedLibrary.db");
                        // The database was just deleted, so it is refilled one record per index
                        // and its row order follows previousPlaylist, newest first.
                        for (int i = 0; i < MusicService.previousPlaylist.size(); i++) {
                            MainActivity.insertSongRecord(adapter.context, "RecentlyPlayedLibrary", MusicService.previousPlaylist, i);
                        }
                        // Called only after the database holds the new order, and only for taps on
                        // rows other than the first.
                        MainActivity.refreshPlayerDelayed(adapter.context);
                    }
                }
                break;
            }
            case 15: {
                // PlaylistItemAdapter
                {
                    PlaylistItemAdapter adapter = (PlaylistItemAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Plays only when MainActivity.inPlaylistMode is false; in playlist mode this
                    // branch ignores the tap.
                    if (!MainActivity.inPlaylistMode) {
                        MainActivity.skipRecentUpdate = false;
                        MainActivity.isStreaming = false;
                        // MainActivity.playSongAt is the shared local playback path of kinds 15,
                        // 16, 2, 1 and 4, which differ only in whether the adapter's list field is
                        // items or songs.
                        MainActivity.playSongAt(adapter.context, adapter.items, position);
                    }
                }
                break;
            }
            case 16: {
                // MusicItemAdapter
                {
                    MusicItemAdapter adapter = (MusicItemAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = false;
                    MainActivity.playSongAt(adapter.context, adapter.items, position);
                }
                break;
            }
            case 17: {
                // PlaylistAdapter
                {
                    PlaylistAdapter adapter = (PlaylistAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // A fresh PlaylistViewFragment is stored on the adapter and committed below,
                    // replacing any earlier instance.
                    adapter.playlistFragment = new PlaylistViewFragment();
                    new AlbumsFragment();
                    MainActivity.prefs.edit().putString("FragCheck", "PlaylistView").apply();
                    // The tapped name goes through toString into two statics, the fragment's
                    // playlistName and MainActivity.searchQuery; a null entry throws
                    // NullPointerException.
                    PlaylistViewFragment.playlistName = adapter.playlistNames.get(position).toString();
                    MainActivity.searchQuery = adapter.playlistNames.get(position).toString();
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, adapter.playlistFragment);
                    transaction.commit();
                    MusicService.handler.postDelayed(PlaylistTitleAnimator.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.playlistsFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 18: {
                // AddToPlaylistAdapter
                {
                    AddToPlaylistAdapter adapter = (AddToPlaylistAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Opens a SongDatabase named after the tapped playlist. The song inserted is
                    // MainActivity.currentSong, so this adapter's list supplies only the playlist
                    // name.
                    SongDatabase songDatabase = new SongDatabase(adapter.context, adapter.playlistNames.get(position).toString());
                    SongItem currentSong = MainActivity.currentSong;
                    // insertSong's boolean picks the feedback: true shows the done dialog, false
                    // shows a short toast.
                    if (songDatabase.insertSong(currentSong.track, currentSong.path, currentSong.title, currentSong.artist, currentSong.album, currentSong.duration, currentSong.dateAdded, currentSong.id, currentSong.year, currentSong.composer, currentSong.isMusic)) {
                        MainActivity.showDoneDialog(adapter.context);
                    } else {
                        Toast.makeText(adapter.context, "File Already Exists", Toast.LENGTH_SHORT).show();
                    }
                    // The database is closed after either outcome, before the playlists list is
                    // refreshed and playlistDialog is dismissed; an exception from insertSong
                    // would skip all three.
                    songDatabase.close();
                    PlaylistsFragment.showPlaylists(adapter.context);
                    MainActivity.playlistDialog.dismiss();
                }
                break;
            }
            case 5: {
                // OnlineAlbumSongAdapter
                {
                    OnlineAlbumSongAdapter adapter = (OnlineAlbumSongAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Shows both progress indicators and marks playback as streaming before the
                    // task starts. Kinds 28, 3, 29 and 22 run the same four steps before their own
                    // tasks.
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = true;
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                    // The task receives the adapter and position, not a song, so the tapped song
                    // is looked up inside the task.
                    new PlayAlbumSongTask(adapter, position).execute();
                }
                break;
            }
            case 6: {
                // LibraryAlbumsAdapter
                {
                    LibraryAlbumsAdapter adapter = (LibraryAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "AlbumView").apply();
                    adapter.albumFragment = new AlbumViewFragment();
                    // Album, artist and year of the tapped song fill the general MusicService
                    // album statics. No composer is copied, unlike kind 13.
                    MusicService.albumName = adapter.songs.get(position).album;
                    MusicService.albumArtist = adapter.songs.get(position).artist;
                    MusicService.albumYear = adapter.songs.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, adapter.albumFragment);
                    transaction.commit();
                    // Posted with the same 200 ms delay as the other detail openings, after the
                    // commit has been queued.
                    MusicService.handler.postDelayed(HeaderAnimRunnable.SHOW, 200);
                    MainActivity.animateFrames(MainActivity.albumsFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 19: {
                // SearchAlbumAdapter
                {
                    SearchAlbumAdapter adapter = (SearchAlbumAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Builds a bottom sheet for the tapped album and fills its track list from
                    // MusicService.allSongs rather than from this adapter's list.
                    BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSortSheet);
                    dialog.setContentView(R.layout.bottom_sheet_album_view);
                    // Peek height is half the screen height, for example 960 px on a 1920 px
                    // screen; the state is then set to expanded.
                    dialog.getBehavior().setPeekHeight(MainActivity.screenHeight / 2, false);
                    dialog.getBehavior().B(true);
                    dialog.getBehavior().E = false;
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    // These lookups have no null checks, so each id must exist in
                    // bottom_sheet_album_view or the setText and setup calls below throw
                    // NullPointerException.
                    TextView textViewHeader = dialog.findViewById(R.id.titleItem);
                    TextView textViewArtist = dialog.findViewById(R.id.artistItem);
                    TextView textViewYear = dialog.findViewById(R.id.yearItem);
                    ImageView imageViewHeader = dialog.findViewById(R.id.imageViewItem);
                    RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewAlbum);
                    CardView cardViewPlay = dialog.findViewById(R.id.cardPlayAlbum);
                    CardView cardViewShuffle = dialog.findViewById(R.id.cardShuffleAlbum);
                    textViewHeader.setText(adapter.songs.get(position).album);
                    textViewArtist.setText(adapter.songs.get(position).artist);
                    textViewYear.setText(adapter.songs.get(position).year);
                    ArrayList<SongItem> albumSongs = new ArrayList<>();
                    // Matching is by substring and case-sensitive: a song is kept when its album
                    // contains the tapped title, so 'Live' also picks up 'Live at Home'. Songs
                    // with a null album are skipped.
                    for (int i = 0; i < MusicService.allSongs.size(); i++) {
                        if (MusicService.allSongs.get(i).album != null && MusicService.allSongs.get(i).album.contains(adapter.songs.get(position).album)) {
                            albumSongs.add(MusicService.allSongs.get(i));
                        }
                    }
                    // Album art comes from element 0 of the matches before sorting, so the header
                    // image follows the first match in allSongs order, not track order.
                    MainActivity.loadAlbumArt(adapter.context, albumSongs, 0, imageViewHeader);
                    Collections.sort(albumSongs, TrackNumberComparator.INSTANCE);
                    recyclerView.setHasFixedSize(true);
                    // With no matches, no layout manager or adapter is attached, so the list stays
                    // empty; the play and shuffle cards are still wired below.
                    if (albumSongs.size() > 0) {
                        LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false);
                        recyclerView.setLayoutManager(layoutManager);
                        // AlbumSheetAdapter is the type this class maps to kind 1, where a tap
                        // plays its songs list through playSongAt.
                        AlbumSheetAdapter albumAdapter = new AlbumSheetAdapter(adapter.context, albumSongs);
                        recyclerView.setAdapter(albumAdapter);
                    }
                    // Both cards get the album list after sorting, so play and shuffle work from
                    // track order.
                    cardViewPlay.setOnClickListener(new PlayAllClickListener(adapter, albumSongs));
                    cardViewShuffle.setOnClickListener(new SheetClickListener(adapter, albumSongs));
                    dialog.show();
                }
                break;
            }
            case 28: {
                // RecentGridAdapter
                {
                    RecentGridAdapter adapter = (RecentGridAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Same streaming set-up as kind 5, with PlayRecentSongTask taking the adapter
                    // and position.
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = true;
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                    new PlayRecentSongTask(adapter, position).execute();
                }
                break;
            }
            case 24: {
                // AlbumsGridAdapter
                {
                    AlbumsGridAdapter adapter = (AlbumsGridAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // The onlineAlbum statics written here are also written by kind 25, which uses
                    // the 'LoadMoreAlbumView' tag, leaves loadMoreFrame and posts a different
                    // animator.
                    MainActivity.prefs.edit().putString("FragCheck", "AlbumViewOnline").apply();
                    MusicService.onlineAlbumName = adapter.albums.get(position).album;
                    MusicService.onlineAlbumArtist = adapter.albums.get(position).artist;
                    MusicService.onlineAlbumYear = adapter.albums.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, new OnlineAlbumViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(ShowAlbumsRunnable.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.cloudFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 8: {
                // OnlineArtistAlbumsAdapter
                {
                    OnlineArtistAlbumsAdapter adapter = (OnlineArtistAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "AlbumViewOfArtistOnline").apply();
                    // These online artist album statics are also written by the load-more artist
                    // album branch, which uses a different FragCheck tag and posted runnable.
                    MusicService.onlineArtistAlbumName = adapter.songs.get(position).album;
                    MusicService.onlineArtistAlbumArtist = adapter.songs.get(position).artist;
                    MusicService.onlineArtistAlbumYear = adapter.songs.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    // Nested frameLayout7 again, as this album opens from within the online artist
                    // screen, so detailFrame gives way to contentFrame.
                    transaction.replace(R.id.frameLayout7, new OnlineArtistAlbumViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(OnlineArtistAlbumTitleAnimator.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.detailFrame, MainActivity.contentFrame);
                }
                break;
            }
            case 25: {
                // LoadMoreAlbumsAdapter
                {
                    LoadMoreAlbumsAdapter adapter = (LoadMoreAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Same statics and fragment type as kind 24; only the tag, the posted animator
                    // and the frame it leaves differ.
                    MainActivity.prefs.edit().putString("FragCheck", "LoadMoreAlbumView").apply();
                    MusicService.onlineAlbumName = adapter.items.get(position).album;
                    MusicService.onlineAlbumArtist = adapter.items.get(position).artist;
                    MusicService.onlineAlbumYear = adapter.items.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, new OnlineAlbumViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(AlbumViewAnimationRunnable.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.loadMoreFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 3: {
                // OnlineArtistAlbumSongAdapter
                {
                    OnlineArtistAlbumSongAdapter adapter = (OnlineArtistAlbumSongAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // This is the only branch that writes PlayingTrackCheck, setting it to
                    // 'CloudArtists' before the usual streaming set-up.
                    MainActivity.prefs.edit().putString("PlayingTrackCheck", "CloudArtists").apply();
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = true;
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                    new PlayArtistAlbumSongTask(adapter, position).execute();
                }
                break;
            }
            case 7: {
                // ArtistAlbumsAdapter
                {
                    ArtistAlbumsAdapter adapter = (ArtistAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "AlbumViewOfArtist").apply();
                    // Local counterpart of kind 8: the artistAlbum statics,
                    // ArtistAlbumViewFragment in frameLayout7, and TitleAnimRunnable.SHOW.
                    MusicService.artistAlbumName = adapter.songs.get(position).album;
                    MusicService.artistAlbumArtist = adapter.songs.get(position).artist;
                    MusicService.artistAlbumYear = adapter.songs.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout7, new ArtistAlbumViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(TitleAnimRunnable.SHOW, 200);
                    MainActivity.animateFrames(MainActivity.detailFrame, MainActivity.contentFrame);
                }
                break;
            }
            case 2: {
                // AlbumTrackAdapter
                {
                    AlbumTrackAdapter adapter = (AlbumTrackAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = false;
                    // The same playSongAt path as kind 16, reading the adapter's items list.
                    MainActivity.playSongAt(adapter.context, adapter.items, position);
                }
                break;
            }
            case 1: {
                // AlbumSheetAdapter
                {
                    AlbumSheetAdapter adapter = (AlbumSheetAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = false;
                    // Reads songs where kind 2 reads items, because the two adapters name their
                    // song list fields differently.
                    MainActivity.playSongAt(adapter.context, adapter.songs, position);
                }
                break;
            }
            case 29: {
                // LoadMoreRecentAdapter
                {
                    LoadMoreRecentAdapter adapter = (LoadMoreRecentAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Same streaming set-up as kind 5, ending in PlayTrackTask.
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = true;
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                    new PlayTrackTask(adapter, position).execute();
                }
                break;
            }
            case 0: {
                // SelectablePlaylistAdapter
                {
                    SelectablePlaylistAdapter adapter = (SelectablePlaylistAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Tapping toggles the song, with membership keyed on its id in pendingList.
                    // A second tap on the same row removes what the first tap added.
                    if (PlaylistsFragment.pendingList.contains(adapter.items.get(position).id)) {
                        // Removal goes by object from playlistEntries and songsForCovers and by id
                        // from pendingList. The add branch below never adds to songsForCovers.
                        PlaylistsFragment.playlistEntries.remove(adapter.items.get(position));
                        PlaylistsFragment.songsForCovers.remove(adapter.items.get(position));
                        PlaylistsFragment.pendingList.remove(adapter.items.get(position).id);
                    } else {
                        PlaylistsFragment.playlistEntries.add(adapter.items.get(position));
                        // The empty-string concatenation stores a null id as the text "null"
                        // rather than as null.
                        PlaylistsFragment.pendingList.add("" + adapter.items.get(position).id);
                    }
                    // Rebinds only the tapped row so its selected state is redrawn.
                    adapter.notifyItemRangeChanged(position, 1);
                }
                break;
            }
            case 23: {
                // MainMenuAdapter
                {
                    MainMenuAdapter adapter = (MainMenuAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // In playlist mode a tap toggles the entry's checkbox preference, icon and
                    // BarListDatabase row; otherwise it opens that entry's screen.
                    if (MainActivity.inPlaylistMode) {
                        BarListDatabase barListDatabase = new BarListDatabase(adapter.context);
                        // The tapped row's own check image; the click comes from that row's view.
                        ImageView checkBox = view.findViewById(R.id.checkBoxBarMain);
                        // Each of the six names has its own key, checkBox<Name>Checked, holding 0
                        // or 1. A 0 becomes 1 with the red check and an inserted name, and a 1
                        // becomes 0 with the empty circle and a deleted name. Any other value or
                        // name changes nothing.
                        switch (adapter.items.get(position)) {
                            case "Cloud":
                                if (MainActivity.prefs.getInt("checkBoxCloudChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxCloudChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Cloud");
                                } else if (MainActivity.prefs.getInt("checkBoxCloudChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxCloudChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Cloud");
                                }
                                break;
                            case "Songs":
                                if (MainActivity.prefs.getInt("checkBoxSongsChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxSongsChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Songs");
                                } else if (MainActivity.prefs.getInt("checkBoxSongsChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxSongsChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Songs");
                                }
                                break;
                            case "Playlists":
                                if (MainActivity.prefs.getInt("checkBoxPlaylistsChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxPlaylistsChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Playlists");
                                } else if (MainActivity.prefs.getInt("checkBoxPlaylistsChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxPlaylistsChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Playlists");
                                }
                                break;
                            case "Composers":
                                if (MainActivity.prefs.getInt("checkBoxComposersChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxComposersChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Composers");
                                } else if (MainActivity.prefs.getInt("checkBoxComposersChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxComposersChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Composers");
                                }
                                break;
                            case "Artists":
                                if (MainActivity.prefs.getInt("checkBoxArtistsChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxArtistsChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Artists");
                                } else if (MainActivity.prefs.getInt("checkBoxArtistsChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxArtistsChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Artists");
                                }
                                break;
                            case "Albums":
                                if (MainActivity.prefs.getInt("checkBoxAlbumsChecked", 0) == 0) {
                                    MainActivity.prefs.edit().putInt("checkBoxAlbumsChecked", 1).apply();
                                    checkBox.setBackgroundResource(R.drawable.checkred);
                                    barListDatabase.insertName("Albums");
                                } else if (MainActivity.prefs.getInt("checkBoxAlbumsChecked", 0) == 1) {
                                    MainActivity.prefs.edit().putInt("checkBoxAlbumsChecked", 0).apply();
                                    checkBox.setBackgroundResource(R.drawable.empty_circle);
                                    barListDatabase.deleteByName("Albums");
                                }
                                break;
                        }
                        // The menu list is sorted in place with StringComparator and a new
                        // MainMenuAdapter is set on LibraryFragment.barRecycler, so every row is
                        // rebuilt, not just the tapped one.
                        Context context = adapter.context;
                        ArrayList<String> barMenuList = adapter.items;
                        Collections.sort(barMenuList, StringComparator.INSTANCE);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
                        LibraryFragment.barRecycler.setLayoutManager(layoutManager);
                        MainMenuAdapter barMenuAdapter = new MainMenuAdapter(context, barMenuList);
                        LibraryFragment.barRecycler.setAdapter(barMenuAdapter);
                    } else {
                        // Outside playlist mode the tapped name becomes selectedItem and is
                        // written as the FragCheck tag before the row is rebound.
                        adapter.selectedItem = adapter.items.get(position);
                        MainActivity.prefs.edit().putString("FragCheck", "" + adapter.selectedItem).apply();
                        adapter.notifyItemRangeChanged(position, 1);
                        MainActivity.prefs.edit().putString("FragCheck", adapter.selectedItem).apply();
                        // A name other than the six listed falls to default and returns, so
                        // neither animation nor scheduleMessage runs, although FragCheck has
                        // already been written.
                        switch (adapter.selectedItem) {
                            case "Cloud": {
                                // Cloud is the only entry that commits a fragment, and it casts
                                // adapter.context to MainActivity rather than using the tapped
                                // view's context.
                                MainActivity activity = (MainActivity) (adapter.context);
                                androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                                transaction.replace(R.id.frameLayoutCloud, new OnlineMusicFragment());
                                transaction.commit();
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.cloudFrame);
                                break;
                            }
                            case "Songs": {
                                // Each local list is scrolled to its top before its frame is
                                // animated in from libraryFrame.
                                SongsFragment.songsRecyclerView.scrollToPosition(0);
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.songsFrame);
                                break;
                            }
                            case "Playlists": {
                                PlaylistsFragment.playlistsList.scrollToPosition(0);
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.playlistsFrame);
                                break;
                            }
                            case "Composers": {
                                ComposerListFragment.composerRecycler.scrollToPosition(0);
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.composerFrame);
                                break;
                            }
                            case "Artists": {
                                ArtistsFragment.recyclerView.scrollToPosition(0);
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.artistsFrame);
                                break;
                            }
                            case "Albums": {
                                AlbumsFragment.albumsRecycler.scrollToPosition(0);
                                MainActivity.animateFrames(MainActivity.libraryFrame, MainActivity.albumsFrame);
                                break;
                            }
                            default: {
                                return;
                            }
                        }
                        // Reached only after one of the six named cases, and it receives the
                        // selected name.
                        adapter.scheduleMessage(adapter.selectedItem);
                    }
                }
                break;
            }
            case 11: {
                // QueueAdapter
                {
                    QueueAdapter adapter = (QueueAdapter) this.adapter;
                    int position = this.position;
                    // The tapped queue song is recorded as recently played before currentIndex
                    // changes. This branch sets neither skipRecentUpdate nor isStreaming, so both
                    // keep their earlier values.
                    MainActivity.addToRecentlyPlayed(adapter.context, adapter.songs, position);
                    MusicService.currentIndex = position;
                    // Scrolls the player view back to its top as the new song is chosen.
                    MainActivity.playerScroll.fullScroll(View.FOCUS_UP);
                    // DelayedActionRunnable gets the adapter and 0 and runs 200 ms later, after
                    // currentIndex holds the tapped position.
                    MusicService.handler.postDelayed(new DelayedActionRunnable(adapter, 0), 200);
                }
                break;
            }
            case 21: {
                // SearchSongAdapter
                {
                    SearchSongAdapter adapter = (SearchSongAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = false;
                    // Records the song as recently played before the service start check, the
                    // reverse of the order in kind 14.
                    MainActivity.addToRecentlyPlayed(adapter.context, adapter.songs, position);
                    if (MusicService.currentIndex == -1)
                        adapter.context.startService(new Intent(adapter.context, MusicService.class));
                    // Playback covers only the tapped song: playlist holds just that song, queue
                    // is empty and currentIndex is 0, whatever the song's position in the results.
                    MusicService.playlist = new ArrayList<>();
                    MusicService.queue = new ArrayList<>();
                    MusicService.playlist.add(0, adapter.songs.get(position));
                    MusicService.currentIndex = 0;
                    MusicService.handler.postDelayed(new FollowUpRunnable(adapter), 100);
                }
                break;
            }
            case 4: {
                // LibraryAlbumTrackAdapter
                {
                    LibraryAlbumTrackAdapter adapter = (LibraryAlbumTrackAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = false;
                    // Same path as kind 1, reading the adapter's songs list.
                    MainActivity.playSongAt(adapter.context, adapter.songs, position);
                }
                break;
            }
            case 22: {
                // MusicListAdapter
                {
                    MusicListAdapter adapter = (MusicListAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Same streaming set-up as kind 5, but the task is run through an executor
                    // that calls it inline.
                    MainActivity.playButtonProgress.setVisibility(View.VISIBLE);
                    MainActivity.skipRecentUpdate = false;
                    MainActivity.isStreaming = true;
                    MainActivity.playingProgress.setVisibility(View.VISIBLE);
                    // Run on this (main) thread, which reads playlist and currentIndex while it plays.
                    new PlaySongTask(adapter, position).executeOnExecutor(Runnable::run);
                }
                break;
            }
            case 10: {
                // LibraryArtistsAdapter
                {
                    LibraryArtistsAdapter adapter = (LibraryArtistsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    MainActivity.prefs.edit().putString("FragCheck", "ArtistView").apply();
                    // Library artist screen: the tapped artist goes to
                    // ArtistViewFragment.artistName, the fragment replaces into frameLayout6, and
                    // artistsFrame gives way to detailFrame.
                    ArtistViewFragment.artistName = adapter.items.get(position).artist;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout6, new ArtistViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(ShowArtistsRunnable.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.artistsFrame, MainActivity.detailFrame);
                }
                break;
            }
            case 9: {
                // LoadMoreArtistAlbumsAdapter
                {
                    LoadMoreArtistAlbumsAdapter adapter = (LoadMoreArtistAlbumsAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Writes the same onlineArtistAlbum statics and fragment type as kind 8, with
                    // its own tag and animator.
                    MainActivity.prefs.edit().putString("FragCheck", "LoadMoreAlbumViewOfArtist").apply();
                    MusicService.onlineArtistAlbumName = adapter.songs.get(position).album;
                    MusicService.onlineArtistAlbumArtist = adapter.songs.get(position).artist;
                    MusicService.onlineArtistAlbumYear = adapter.songs.get(position).year;
                    AppCompatActivity activity = (AppCompatActivity) (view.getContext());
                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    BackStackRecord transaction = new BackStackRecord(fragmentManager);
                    transaction.replace(R.id.frameLayout7, new OnlineArtistAlbumViewFragment());
                    transaction.commit();
                    MusicService.handler.postDelayed(LoadMoreArtistAlbumTitleAnimator.INSTANCE, 200);
                    MainActivity.animateFrames(MainActivity.detailFrame, MainActivity.contentFrame);
                }
                break;
            }
            case 20: {
                // SearchArtistAdapter
                {
                    SearchArtistAdapter adapter = (SearchArtistAdapter) this.adapter;
                    int position = this.position;
                    Objects.requireNonNull(adapter);
                    // Artist bottom sheet built like the album sheet of kind 19, with the same
                    // style, half-screen peek height and expanded state.
                    BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSortSheet);
                    dialog.setContentView(R.layout.bottom_sheet_artist_songs);
                    dialog.getBehavior().setPeekHeight(MainActivity.screenHeight / 2, false);
                    dialog.getBehavior().B(true);
                    dialog.getBehavior().E = false;
                    dialog.setCanceledOnTouchOutside(true);
                    dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    // As in kind 19, the lookups are unchecked, so each id must exist in
                    // bottom_sheet_artist_songs.
                    RecyclerView recyclerView = dialog.findViewById(R.id.recyclerViewSongs);
                    recyclerView.setHasFixedSize(true);
                    CardView cardViewPlay = dialog.findViewById(R.id.cardPlaySongs);
                    CardView cardViewShuffle = dialog.findViewById(R.id.cardShuffleSongs);
                    ArrayList<SongItem> artistSongs = new ArrayList<>();
                    // A song is kept when its artist contains the tapped name as a case-sensitive
                    // substring, so 'Ann' also collects songs by 'Anna'. Null artists are skipped.
                    for (int i = 0; i < MusicService.allSongs.size(); i++) {
                        if (MusicService.allSongs.get(i).artist != null && MusicService.allSongs.get(i).artist.contains(adapter.artists.get(position).artist)) {
                            artistSongs.add(MusicService.allSongs.get(i));
                        }
                    }
                    // Sorted by title. Unlike kind 19, the layout manager and adapter are attached
                    // even when nothing matches.
                    Collections.sort(artistSongs, SongTitleComparator.INSTANCE);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(adapter.context, LinearLayoutManager.VERTICAL, false);
                    recyclerView.setLayoutManager(layoutManager);
                    // Rows use MusicItemAdapter, the type this class maps to kind 16, where a tap
                    // plays the list through playSongAt.
                    MusicItemAdapter musicItemAdapter = new MusicItemAdapter(adapter.context, artistSongs);
                    recyclerView.setAdapter(musicItemAdapter);
                    cardViewPlay.setOnClickListener(new PlayClickListener(adapter, artistSongs));
                    cardViewShuffle.setOnClickListener(new ActionClickListener3(adapter, artistSongs));
                    dialog.show();
                }
                break;
            }
        }
    }
}
