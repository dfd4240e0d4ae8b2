/*
 * Runs one of several player-screen button behaviours in a single click handler, chosen by an
 * integer action code fixed at construction and dispatched in onClick. Many actions work on static
 * views and flags held by MainActivity, MusicService and the library fragments, so those views
 * must already exist when a click arrives. Add-to-playlist and next-track post a task on
 * MusicService.handler after a short delay, so the press animation plays first. The default action
 * builds a sort bottom sheet, wires its rows to sort listeners and ticks the option stored in
 * preferences for the screen named by FragCheck.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;


/**
 * Runs one of several click actions chosen by the action code given at construction: 0 new
 * playlist, 1 expand the player sheet, 2 add to playlist, 3 back from an album view, 4 leave edit
 * mode, 5 play/pause from the mini player, 6 next from the mini player, 7 back to the Library, and
 * any other code opens the sort sheet.
 */
public final class ControlClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Because it is final, one listener instance keeps one
     * behaviour for its lifetime, and every code outside 0 to 7 falls to the sort sheet.
     */
    public final int action;

    /**
     * The switch assigns action in its own expression and then stores activity in its only branch,
     * so both fields are set for every code.
     */
    public ControlClickListener(MainActivity activity, int action) {
        switch (this.action = action) {
            default:
                this.activity = activity;
                return;
        }
    }

    /**
     * Supplies the Context for drawables, the sort dialog and the playlist database, and the
     * instance layouts animated in the player-expand branch.
     */
    public final MainActivity activity;

    /**
     * Each branch ends in return, so exactly one action runs per click, on the thread that
     * delivers the click.
     */
    @Override
    public final void onClick(View view) {
        switch (action) {

            // The add-to-playlist dialog's "new playlist" row
            case 0:
                // Delegates to a static helper, passing the activity as its context.
                MainActivity.showCreatePlaylistSheet(activity);
                return;


            // Expand the player sheet
            case 1: {
                // enable ends up equal to isStreaming.
                boolean enable = true;
                if (!MainActivity.isStreaming)
                    enable = false;
                // The red tint is applied only when not streaming and a song is selected,
                // where currentIndex -1 means none.
                if ((MusicService.currentIndex != -1) & (!enable))
                    // Tint the button red while a song is selected
                    MainActivity.addToPlaylistIcon.setColorFilter(Color.parseColor("#DD3030"));

                // Translation is reset to zero at once, without animation, so the 200 ms fades
                // below run with these five views at their resting positions.
                activity.controlsLayout.setTranslationY(0f);
                MainActivity.playingFileName.setTranslationY(0f);
                MainActivity.playingArtistText.setTranslationY(0f);
                activity.seekBarTimeLayout.setTranslationY(0f);
                activity.volumeLayout.setTranslationY(0f);

                // Fade all these views in
                activity.controlsLayout.animate().alpha(1f).setDuration(200).start();
                MainActivity.playingFileName.animate().alpha(1f).setDuration(200).start();
                MainActivity.playingArtistText.animate().alpha(1f).setDuration(200).start();
                activity.seekBarTimeLayout.animate().alpha(1f).setDuration(200).start();
                activity.volumeLayout.animate().alpha(1f).setDuration(200).start();

                // The add-to-playlist and love icons fade in and slide back to zero offset together
                // with the other controls, all over 200 ms.
                MainActivity.addToPlaylistIcon.animate().alpha(1f).translationY(0).setDuration(200).start();
                MainActivity.loveIcon.animate().alpha(1f).translationY(0).setDuration(200).start();

                // The bottom bar fades out over the same 200 ms in which the player controls fade
                // in, so the two crossfade.
                activity.bottomBarLayout.animate().alpha(0).setDuration(200).start();

                MainActivity.playerScroll.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient));
                activity.mainLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.gradient1));

                // Shrinks the main layout to 95% and pushes it down by 15 dp, with density
                // converting dp to pixels. At density 2.0 that is 30 px, over 300 ms.
                activity.mainLayout.animate().scaleX(0.95f).scaleY(0.95f)
                        .translationY(15 * MainActivity.density).setDuration(300).start();
                activity.nameArtistLayout.animate().alpha(1).translationY(0).setDuration(300).start();

                // Slides the bottom navigation down by a thirteenth of the screen height; on a
                // 2600 px screen that is 200 px.
                MainActivity.bottomNavigation.animate().translationY(MainActivity.screenHeight/13).setDuration(200).start();

                // A null mediaPlayer is handled like a paused one: card scale 1 and the play icon,
                // the same as the inner else branch.
                if (MusicService.mediaPlayer != null) {
                    // A playing track enlarges the album card to 1.25, a stopped one returns it to
                    // 1; both take 220 ms with a decelerating curve.
                    if (MusicService.mediaPlayer.isPlaying()) {
                        // Set the UI buttons to show pause buttons if audio is playing
                        MainActivity.albumCard.animate().scaleX(1.25f).scaleY(1.25f)
                                .translationX(0f).translationY(0f)
                                .setDuration(220).setInterpolator(new DecelerateInterpolator()).start();
                        MainActivity.playPauseButton.setImageResource(R.drawable.pause_icon_black);
                    }
                    else {
                        // Set play buttons if no audio is playing
                        MainActivity.albumCard.animate().scaleX(1f).scaleY(1f).translationX(0f)
                                .translationY(0f).setDuration(220)
                                .setInterpolator(new DecelerateInterpolator()).start();
                        MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
                    }
                }
                else {
                    MainActivity.albumCard.animate().scaleX(1f).scaleY(1f).translationX(0f)
                            .translationY(0f).setDuration(220)
                            .setInterpolator(new DecelerateInterpolator()).start();
                    MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
                }


                // The sheet state is set last, after every animation above has been started, so
                // they all run while the sheet expands.
                MainActivity.playerSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return;
            }


            case 2:
                // Presses are ignored while streaming.
                if (!MainActivity.isStreaming) {
                    // Shrinks the icon to 80% over 100 ms as press feedback.
                    MainActivity.addToPlaylistIcon.animate().scaleY(0.8f).scaleX(0.8f).setDuration(100).start();
                    MainActivity.currentSongPending = true;
                    // Delayed by 100 ms, the length of the press-scale animation, with
                    // currentSongPending already set when the task runs.
                    MusicService.handler.postDelayed(new PlaybackTask(activity, 1), 100);
                }
                return;


            // The third back label
            case 3:
                // Both the back step from the album view and its animation are handled by the
                // activity method.
                activity.navigateBackFromAlbumView();
                return;


            case 4:

                // Cleared before either screen branch, so edit mode ends even when FragCheck
                // matches neither Library nor PlaylistView.
                MainActivity.inPlaylistMode = false;

                // FragCheck names the screen in view and defaults to Songs when unset; only the
                // Library and PlaylistView values are handled here.
                if (MainActivity.prefs.getString("FragCheck", "Songs").equals("Library")) {
                    MainActivity.editText.animate().translationX(0).setDuration(200).start();
                    // Moves Done 100 dp to the right while Edit returns to zero; at density 3 that
                    // is 300 px.
                    MainActivity.doneText.animate().translationX(100 * MainActivity.density).setDuration(200).start();
                    // Uses the same 200 ms as the header moves, so the bar list slides in step
                    // with Edit and Done.
                    LibraryFragment.barRecycler.animate().translationX(-25 * MainActivity.density).setDuration(200).start();

                    // Reloads the bar items before the songs layout is shown again.
                    LibraryFragment.loadBarItems(activity);

                    // Visibility is set before the fade, because an alpha animation on a view that
                    // is not visible shows nothing.
                    LibraryFragment.songsLayout.setVisibility(View.VISIBLE);
                    LibraryFragment.songsLayout.animate()
                            .translationY(0).alpha(1f).setDuration(200).start();
                }

                else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("PlaylistView")) {
                    // Cancel and Done move 100 dp out in opposite directions while Edit returns to
                    // its resting x.
                    MainActivity.cancelText.animate().translationX(-100 * MainActivity.density).setDuration(200).start();
                    MainActivity.doneText.animate().translationX(100 * MainActivity.density).setDuration(200).start();
                    MainActivity.editText.animate().translationX(0).setDuration(200).start();

                    // The playlist list moves 26 dp left here, where the Library bar moves 25 dp
                    // at the same step.
                    PlaylistViewFragment.playlistRecycler.animate().translationX(-26 * MainActivity.density).setDuration(200).start();
                    PlaylistViewFragment.cardsContainer.animate().translationX(0).setDuration(200).start();
                    // Pushes the add frame a full screen width to the right.
                    PlaylistViewFragment.addFrame.animate().translationX(MainActivity.screenWidth).setDuration(200).start();

                    // Bring back the original UI
                    MainActivity.backButton.animate().translationX(0).alpha(1f).setDuration(200).start();
                    MainActivity.back2ndText.animate().translationX(0).setDuration(200).start();


                    // Writes every entry of songsForCovers to the database of the open playlist
                    // (searchQuery), copying each field in order; an empty list writes nothing.
                    SongDatabase songsDatabase = new SongDatabase(activity, MainActivity.searchQuery);

                    // Calls insertSong once per entry in list order; nothing here checks whether a
                    // song is already stored, so any handling of repeats rests with insertSong.
                    for (int h=0; h<PlaylistsFragment.songsForCovers.size(); h++) {
                        songsDatabase.insertSong(PlaylistsFragment.songsForCovers.get(h).track, PlaylistsFragment.songsForCovers.get(h).path, PlaylistsFragment.songsForCovers.get(h).title,
                                PlaylistsFragment.songsForCovers.get(h).artist, PlaylistsFragment.songsForCovers.get(h).album, PlaylistsFragment.songsForCovers.get(h).duration,
                                PlaylistsFragment.songsForCovers.get(h).dateAdded, PlaylistsFragment.songsForCovers.get(h).id, PlaylistsFragment.songsForCovers.get(h).year,
                                PlaylistsFragment.songsForCovers.get(h).composer, PlaylistsFragment.songsForCovers.get(h).isMusic);
                    }
                }

                // Reached for every FragCheck value, including values that neither branch handled.
                return;


            case 5:
                // Clicks while isPreparing is true are dropped, not queued, so the user has to
                // click again after it clears.
                if (!MainActivity.isPreparing) {
                    activity.togglePlayPause();
                }
                return;


            case 6:

                // A currentIndex of -1 means no song is selected, and then the click does nothing,
                // not even the pulse.
                if (MusicService.currentIndex != -1) {
                    MainActivity.pulseImage(MainActivity.playingNextButton);
                    // Posted 300 ms after the pulse starts, as for the full player's next button.
                    MusicService.handler.postDelayed(new MainActivityTask(activity, 1), 300);
                }
                return;


            // The "Library" back label
            case 7:
                // Delegates to the activity.
                activity.showLibrary();
                return;


            // OPEN SORT BOTTOM SHEET
            default:
                // Load and set up bottom sheet to sort the current list
                BottomSheetDialog sortBottomSheet =
                        new BottomSheetDialog(activity, R.style.BottomSortSheet);
                // Tapping outside the sheet dismisses it, as does the cancel row.
                sortBottomSheet.setCanceledOnTouchOutside(true);
                // The Artists screen gets its own layout; every other FragCheck value, including
                // the Songs default, uses sort_sheet.
                int layoutResource = R.layout.sort_sheet;
                if (MainActivity.prefs.getString("FragCheck", "Songs").equals("Artists")) {
                    layoutResource = R.layout.sort_sheet_artists;
                }

                // Content is set before the findViewById calls below, which search this content
                // view.
                sortBottomSheet.setContentView(layoutResource);

                // titleSort, recentSort and cancelSort get listeners without null checks, so their
                // ids must exist in whichever layout was chosen.
                RelativeLayout titleSort = sortBottomSheet.findViewById(R.id.relativeTitleSort);
                RelativeLayout recentSort = sortBottomSheet.findViewById(R.id.relativeRecentSort);
                ImageView artistSortImage = sortBottomSheet.findViewById(R.id.imArtistSort);
                ImageView titleSortImage = sortBottomSheet.findViewById(R.id.imTitleSort);
                ImageView recentSortImage = sortBottomSheet.findViewById(R.id.imRecentSort);
                TextView cancelSort = sortBottomSheet.findViewById(R.id.tvCancelSort);


                if (!MainActivity.prefs.getString("FragCheck", "Songs").equals("Artists")) {
                    // The artist row is fetched and wired only outside Artists, that is, only when
                    // sort_sheet is in use.
                    RelativeLayout artistsSort = sortBottomSheet.findViewById(R.id.relativeArtistSort);

                    // Sort by artist
                    artistsSort.setOnClickListener(new SortOptionListener(activity, artistSortImage,
                            titleSortImage, recentSortImage, sortBottomSheet, 0));
                }


                // Sort by title
                titleSort.setOnClickListener(new SortDialogClickListener(activity, titleSortImage,
                        artistSortImage, recentSortImage, sortBottomSheet));

                // Sort by recency
                recentSort.setOnClickListener(new SortOptionListener(activity, recentSortImage, titleSortImage,
                        artistSortImage, sortBottomSheet, 1));

                // Click to dismiss the dialog
                cancelSort.setOnClickListener(new DismissClickListener(sortBottomSheet, 0));


                // If a sort option has been previously selected, highlight it
                switch (MainActivity.prefs.getString("FragCheck", "Songs")) {
                    // Each screen reads its own preference key, all defaulting to Title, ticks one
                    // image and blanks the other two with the bgcG colour. For example, SortSongs
                    // set to Recent ticks recentSortImage and blanks artist and title.
                    case "Songs":
                        // A stored value other than Artist, Title or Recent matches no case and
                        // leaves all three images as the layout set them.
                        switch (MainActivity.prefs.getString("SortSongs", "Title")) {
                            case "Artist":
                                artistSortImage.setImageResource(R.drawable.tick_red);
                                recentSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Title":
                                titleSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Recent":
                                recentSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                        }
                        break;


                    // Only the title and recent images are set on this screen; artistSortImage is
                    // left as the layout has it.
                    case "Artists":
                        // SortArtists is read twice; any value other than Title or Recent ticks
                        // nothing.
                        if (MainActivity.prefs.getString("SortArtists", "Title").equals("Title")) {
                            titleSortImage.setImageResource(R.drawable.tick_red);
                            recentSortImage.setImageResource(R.color.bgcG);
                        }

                        else if (MainActivity.prefs.getString("SortArtists", "Title").equals("Recent")) {
                            recentSortImage.setImageResource(R.drawable.tick_red);
                            titleSortImage.setImageResource(R.color.bgcG);
                        }
                        break;


                    // Albums read SortAlbums with the same three-way mapping as Songs.
                    case "Albums":
                        switch (MainActivity.prefs.getString("SortAlbums", "Title")) {

                            case "Artist":
                                artistSortImage.setImageResource(R.drawable.tick_red);
                                titleSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;

                            case "Title":
                                titleSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;

                            case "Recent":

                                recentSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                        }
                        break;


                    // Playlists read SortPlaylists, again with the Artist, Title and Recent
                    // mapping.
                    case "Playlists":
                        switch (MainActivity.prefs.getString("SortPlaylists", "Title")) {
                            case "Artist":
                                artistSortImage.setImageResource(R.drawable.tick_red);
                                titleSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Title":
                                titleSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Recent":
                                recentSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                        }
                        break;


                    // ArtistView reads SortArtistsAlbums, a key separate from the Albums tab's
                    // SortAlbums, so the two sorts are stored independently.
                    case "ArtistView":
                        switch (MainActivity.prefs.getString("SortArtistsAlbums", "Title")) {
                            case "Artist":
                                artistSortImage.setImageResource(R.drawable.tick_red);
                                titleSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Title":
                                titleSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Recent":
                                recentSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                        }
                        break;


                    // ComposerView reads SortComposersAlbums. FragCheck values with no case here,
                    // such as Library, skip highlighting entirely.
                    case "ComposerView":
                        switch (MainActivity.prefs.getString("SortComposersAlbums", "Title")) {
                            case "Artist":
                                artistSortImage.setImageResource(R.drawable.tick_red);
                                titleSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Title":
                                titleSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                recentSortImage.setImageResource(R.color.bgcG);
                                break;
                            case "Recent":
                                recentSortImage.setImageResource(R.drawable.tick_red);
                                artistSortImage.setImageResource(R.color.bgcG);
                                titleSortImage.setImageResource(R.color.bgcG);
                                break;
                        }
                        break;
                }

                // Shown only after every listener and tick has been set, so the sheet opens
                // already showing the stored choice.
                sortBottomSheet.show();
                return;
        }
    }
}
