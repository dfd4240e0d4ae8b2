/*
 * Handles clicks for several player and library controls, with actionType, fixed at construction,
 * choosing which behaviour runs. Values 0 to 7 each have their own branch, and any other value
 * navigates back to the list. Branches read and replace static state shared through MusicService
 * (playlist, queue, unshuffledPlaylist, currentIndex) and MainActivity (prefs, views, flags), so
 * each click acts on whatever the player last stored there. Work that should follow a button
 * animation is posted on MusicService.handler with a delay at least as long as that animation.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Selects the branch that onClick runs. Values outside 0 to 7 all share the default branch.
     */
    public final int actionType;
    public final MainActivity activity;

    public ActionClickListener4(MainActivity mainActivity, int actionType) {
        this.actionType = actionType;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                MainActivity mainActivity = activity;
                // Throws NullPointerException at once when the listener was built without an
                // activity, before any view is touched.
                Objects.requireNonNull(mainActivity);
                // An empty playlist makes the click do nothing; otherwise the sheet describes the
                // track at currentIndex.
                if (MusicService.playlist.size() > 0) {
                    final BottomSheetDialog bottomSheet = new BottomSheetDialog(mainActivity, R.style.BottomSortSheet);
                    bottomSheet.setContentView(R.layout.bottom_sheet_album_view);
                    // The collapsed sheet would peek at half the screen height, e.g. 1200 px on a
                    // 2400 px screen, but setState below opens it fully before it is shown.
                    bottomSheet.getBehavior().setPeekHeight(MainActivity.screenHeight / 2, false);
                    bottomSheet.getBehavior().B(true);
                    bottomSheet.getBehavior().E = false;
                    bottomSheet.setCanceledOnTouchOutside(true);
                    bottomSheet.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
                    final TextView titleView = (TextView) bottomSheet.findViewById(R.id.titleItem);
                    final TextView artistView = (TextView) bottomSheet.findViewById(R.id.artistItem);
                    final TextView yearView = (TextView) bottomSheet.findViewById(R.id.yearItem);
                    final ImageView coverView = (ImageView) bottomSheet.findViewById(R.id.imageViewItem);
                    final RecyclerView albumList = (RecyclerView) bottomSheet.findViewById(R.id.recyclerViewAlbum);
                    final CardView playAlbumCard = (CardView) bottomSheet.findViewById(R.id.cardPlayAlbum);
                    final CardView shuffleAlbumCard = (CardView) bottomSheet.findViewById(R.id.cardShuffleAlbum);
                    // Title, artist and year text come from the current playlist entry, not from
                    // the matching songs collected below.
                    titleView.setText(MusicService.playlist.get(MusicService.currentIndex).album);
                    artistView.setText(MusicService.playlist.get(MusicService.currentIndex).artist);
                    yearView.setText(MusicService.playlist.get(MusicService.currentIndex).year);
                    // Album matching uses contains, not equals, so a track whose album name
                    // includes the current one (e.g. "Live" inside "Live at Home") is listed too.
                    // Tracks with a null album are skipped, and a current track with none lists nothing.
                    ArrayList albumSongs = new ArrayList();
                    for (int i = 0; i < MusicService.allSongs.size(); i++) {
                        if (MusicService.allSongs.get(i).album != null && MusicService.playlist.get(MusicService.currentIndex).album != null && MusicService.allSongs.get(i).album.contains(MusicService.playlist.get(MusicService.currentIndex).album)) {
                            albumSongs.add(MusicService.allSongs.get(i));
                        }
                    }
                    // This runs before the sort, so index 0 here is the first match in allSongs
                    // order, not the lowest track number.
                    MainActivity.loadAlbumArt(mainActivity, albumSongs, 0, coverView);
                    // The sort is in place, so the list adapter, the play card and the shuffle
                    // card all receive the tracks in TrackNumberComparator order.
                    Collections.sort(albumSongs, TrackNumberComparator.INSTANCE);
                    albumList.setHasFixedSize(true);
                    // When nothing matches, the RecyclerView gets no layout manager or adapter and
                    // shows nothing, while the play and shuffle cards still receive the empty
                    // list.
                    if (albumSongs.size() > 0) {
                        albumList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
                        albumList.setAdapter(new AlbumSheetAdapter(mainActivity, albumSongs));
                    }
                    playAlbumCard.setOnClickListener(new PlayClickListener(mainActivity, albumSongs));
                    shuffleAlbumCard.setOnClickListener(new ActionClickListener3(mainActivity, albumSongs));
                    bottomSheet.show();
                    return;
                }
                return;
            }
            case 1: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // A stored 0 switches shuffle on and writes 1; any other value switches it off and
                // writes 0. apply saves the preference asynchronously.
                if (MainActivity.prefs.getInt("ShuffleCheck", 0) == 0) {
                    MainActivity.prefs.edit().putInt("ShuffleCheck", 1).apply();
                    MainActivity.styleButtonOn(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                    // The preference and button style change even with nothing loaded; the queue
                    // is reshuffled only when a track is selected and the playlist is non-empty.
                    if (MusicService.currentIndex != -1 && MusicService.playlist.size() > 0) {
                        // A fresh indexHistory is started before shuffleQueue reorders the
                        // playlist and prepareTrack loads the current track.
                        MusicService.indexHistory = new ArrayList<>();
                        MainActivity.shuffleQueue(MusicService.playlist);
                        MainActivity.prepareTrack(mainActivity);
                        // Playback restarts only if it was already playing, so a paused player
                        // stays paused after shuffling.
                        if (MusicService.isPlaying) {
                            MainActivity.playCurrentTrack(mainActivity);
                            return;
                        }
                        return;
                    }
                    return;
                }
                MainActivity.prefs.edit().putInt("ShuffleCheck", 0).apply();
                MainActivity.styleButtonOff(MainActivity.shuffleCard, MainActivity.shuffleIcon, MainActivity.shuffleText);
                if (MusicService.currentIndex == -1 || MusicService.playlist.size() <= 0) {
                    return;
                }
                // The current track's id is kept so its position can be found again in the
                // unshuffled order.
                String currentKey = MusicService.playlist.get(MusicService.currentIndex).id;
                // playlist and queue become new lists filled from unshuffledPlaylist rather than
                // being cleared, so code still holding the old list objects keeps the shuffled
                // contents.
                MusicService.playlist = new ArrayList<>();
                MusicService.queue = new ArrayList<>();
                MusicService.playlist.addAll(0, MusicService.unshuffledPlaylist);
                MusicService.queue.addAll(0, MusicService.unshuffledPlaylist);
                // Every non-matching step sets currentIndex to 0, so it ends at the match or at 0
                // when the id is absent. Example: ids a, b, c with current b gives 1.
                for (int i = 0; i < MusicService.playlist.size(); i++) {
                    if (MusicService.playlist.get(i).id.equals(currentKey)) {
                        MusicService.currentIndex = i;
                        break;
                    }
                    MusicService.currentIndex = 0;
                }
                // Removing the first currentIndex + 1 entries leaves only the tracks after the
                // current one: with 5 tracks and currentIndex 1, three remain.
                for (int i = 0; i <= MusicService.currentIndex; i++) {
                    MusicService.queue.remove(0);
                }
                MainActivity.updateQueueList(mainActivity);
                return;
            }
            case 2: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // While streaming, the love button does nothing.
                if (MainActivity.isStreaming) {
                    return;
                }
                // The icon shrinks to 0.8 over 100 ms and the follow-up task is posted with the
                // same 100 ms delay, so it runs as the shrink ends.
                MainActivity.loveIcon.animate().scaleY(0.8f).scaleX(0.8f).setDuration(100L).start();
                MusicService.handler.postDelayed(new MainActivityTask(mainActivity, 3), 100L);
                return;
            }
            case 3: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // Playlist mode is switched on for every click, even when FragCheck names neither
                // screen below and no animation runs.
                MainActivity.inPlaylistMode = true;
                if (MainActivity.prefs.getString("FragCheck", "Songs").equals("Library")) {
                    MainActivity.doneText.animate().translationX(0.0f).setDuration(200L).start();
                    // Offsets are scaled by MainActivity.density, e.g. 100 * 3.0 moves editText by
                    // 300 px.
                    MainActivity.editText.animate().translationX(MainActivity.density * 100.0f).setDuration(200L).start();
                    LibraryFragment.barRecycler.animate().translationX(0.0f).setDuration(200L).start();
                    // The tab bar is refilled with these six fixed names, in this order, through a
                    // new MainMenuAdapter.
                    ArrayList<String> tabNames = new ArrayList<>();
                    tabNames.add("Albums");
                    tabNames.add("Artists");
                    tabNames.add("Cloud");
                    tabNames.add("Composers");
                    tabNames.add("Playlists");
                    tabNames.add("Songs");
                    LibraryFragment.barRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
                    LibraryFragment.barRecycler.setAdapter(new MainMenuAdapter(mainActivity, tabNames));
                    MainMenuAdapter.barText.animate().translationX(MainActivity.density * 25.0f).setDuration(200L).start();
                    LibraryFragment.songsLayout.animate().translationY(MainActivity.density * 250.0f).alpha(0.0f).setDuration(200L).start();
                    // HIDE_SONGS_LAYOUT waits 200 ms, the length of the songsLayout slide and
                    // fade, so it runs once the layout has faded out.
                    MusicService.handler.postDelayed(PlayerAnimRunnable.HIDE_SONGS_LAYOUT, 200L);
                    return;
                } else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("PlaylistView")) {
                    MainActivity.backButton.animate().translationX(MainActivity.density * (-100.0f)).alpha(0.0f).setDuration(200L).start();
                    PlaylistViewFragment.addFrame.animate().translationX(0.0f).setDuration(200L).start();
                    MainActivity.back2ndText.animate().translationX((-100.0f) * MainActivity.density).setDuration(200L).start();
                    MainActivity.editText.animate().translationX(MainActivity.density * 100.0f).setDuration(200L).start();
                    MainActivity.doneText.animate().translationX(0.0f).setDuration(200L).start();
                    MainActivity.cancelText.animate().translationX(0.0f).setDuration(200L).start();
                    // cardsContainer moves a full screen width to the left while playlistRecycler
                    // returns to translation 0.
                    PlaylistViewFragment.cardsContainer.animate().translationX(-MainActivity.screenWidth).setDuration(200L).start();
                    PlaylistViewFragment.playlistRecycler.animate().translationX(0.0f).setDuration(200L).start();
                    return;
                } else {
                    return;
                }
            }
            case 4: {
                MainActivity mainActivity = activity;
                // There is no null check here; a null activity fails on this call instead.
                mainActivity.navigateBackFromLoadMore();
                return;
            }
            case 5: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // Clicks are ignored while a track is still being prepared.
                if (MainActivity.isPreparing) {
                    return;
                }
                mainActivity.togglePlayPause();
                return;
            }
            case 6: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                // With currentIndex -1 the button neither animates nor changes track.
                if (MusicService.currentIndex == -1) {
                    return;
                }
                MainActivity.pulseImage(MainActivity.nextButton);
                // The delayed PlaybackTask with action 2 runs 300 ms after the pulse starts.
                MusicService.handler.postDelayed(new PlaybackTask(mainActivity, 2), 300L);
                return;
            }
            case 7: {
                MainActivity mainActivity = activity;
                Objects.requireNonNull(mainActivity);
                if (MusicService.currentIndex == -1) {
                    return;
                }
                MainActivity.pulseImage(MainActivity.previousButton);
                // Same pattern as the next button, but the delayed work is MainActivityTask with
                // action 2.
                MusicService.handler.postDelayed(new MainActivityTask(mainActivity, 2), 300L);
                return;
            }
            // Any actionType outside 0 to 7 ends up here.
            default: {
                MainActivity mainActivity = activity;
                mainActivity.navigateBackToList();
                return;
            }
        }
    }
}
