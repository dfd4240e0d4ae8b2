/*
 * Hosts the music player's single screen: it reads the device's audio files from MediaStore into
 * static lists on MusicService, attaches the library, search and settings fragments, binds
 * MusicService, and wires the player bottom sheet, its buttons and the equalizer rows. Playback
 * state is shared through static fields (MusicService.playlist, queue, currentIndex, mediaPlayer,
 * isPlaying), which helper listeners and the service also read and change. A track plays by
 * setting currentIndex, calling prepareTrack to build a MediaPlayer for it, then starting it
 * directly or through playCurrentTrack; playNext and playPrevious move the index and recurse past
 * tracks that fail to prepare. The "FragCheck" preference names the visible screen: the navigate
 * methods rewrite it as frames slide in and out, and onBackPressed dispatches on it. Saved artwork
 * lives in private files, and recently played songs and playlists live in SongDatabase tables.
 */
package com.zenratix.iosmusicapp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.media.app.NotificationCompat.MediaStyle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import firebaseproviders.ComponentProvider;

import app.ui.ActionClickListener;
import app.ui.ActionClickListener3;
import app.ui.ActionClickListener4;
import app.ui.ActivityCallback;
import app.ui.AdsInitListener;
import app.ui.AlbumsFragment;
import app.ui.SlideFadeHelper;
import app.ui.AnimationTask;
import app.ui.SearchAppBarOffsetListener;
import app.ui.SettingsAppBarOffsetListener;
import app.ui.ArtistViewFragment;
import app.ui.ArtistsFragment;
import app.ui.BottomSheetDismissListener;
import app.ui.CardAnimations;
import app.ui.CardTouchListener;
import app.ui.ComposerListFragment;
import app.ui.ComposerViewFragment;
import app.ui.ControlClickListener;
import app.ui.DelayedTask;
import app.ui.DialogClickListener;
import app.ui.DialogShowListener;
import app.ui.DismissDialogListener;
import app.ui.RemindLaterDialogListener;
import app.ui.FadeAnimator;
import app.ui.HeaderAnimRunnable;
import app.ui.HideOrLoadAdTask;
import app.ui.ImageAnimRunnable;
import app.ui.LabelSlideAnimator;
import app.ui.LayoutUtils;
import app.ui.LibraryFragment;
import app.ui.MainActivityTask;
import app.ui.MenuItemClickListener;
import app.ui.PlaylistSheetAdapter;
import app.ui.QueueAdapter;
import app.ui.NoOpDialogListener;
import app.ui.OnlineArtistFragment;
import app.ui.TrackInfoPreparedListener;
import app.ui.PlaybackTask;
import app.ui.PlayerAnimRunnable;
import app.ui.PlayerSeekListener;
import app.ui.PlayerUpdateRunnable;
import app.ui.PlaylistActionClickListener;
import app.ui.PlaylistItemAdapter;
import app.ui.PlaylistViewFragment;
import app.ui.PlaylistsFragment;
import app.ui.ProgressSeekListener;
import app.ui.RatedDialogListener;
import app.ui.RepeatToggleListener;
import app.ui.ScrollOffsetListener;
import app.ui.SearchFragment;
import app.ui.AddSongsSearchTouchListener;
import app.ui.SelectablePlaylistAdapter;
import app.ui.SettingsFragment;
import app.ui.SheetStateListener;
import app.ui.SlideOutClickListener;
import app.ui.SongDatabase;
import app.ui.SongItem;
import app.ui.SongsFragment;
import app.ui.SortDialogClickListener;
import app.ui.StringPrefs;
import app.ui.TextFadeHelper;
import app.ui.TitleAnimRunnable;
import app.ui.TranslationAnimator;
import app.ui.ViewToggleRunnable;
import app.ui.VolumeSeekListener;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.arslan.musicappios.R;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.FirebaseApp;
import com.google.firebase.appcheck.FirebaseAppCheck;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Most fields are static so that fragments, listeners, runnables and MusicService can reach the
 * views and playback flags without holding this activity. They are filled in onCreate, so anything
 * that touches them must run after it. The instance fields below hold state that only this
 * activity's own methods and listeners use.
 */
public class MainActivity extends AppCompatActivity implements ActivityCallback, ServiceConnection {
    /**
     * Equalizer bound to the current player's audio session. setupEqualizer releases the old one
     * and makes a new one each time it runs while a player exists, so it follows track changes.
     */
    @SuppressLint("StaticFieldLeak")
    public static Equalizer equalizer;
    /**
     * Display size in pixels, read once in onCreate. Frames and titles use screenWidth as their
     * "off to the right" translation and screenWidth / 4 as the small left offset they slide in
     * from.
     */
    public static int screenWidth, screenHeight;
    /**
     * Pixels per dp from the display metrics; the dp constants in onCreate and collapsePlayer are
     * multiplied by it, e.g. 155 dp at density 3 gives 465 px.
     */
    public static float density;
    /**
     * The "MusicPrefs" store, opened in onCreate. Keys used here include "FragCheck" (visible
     * screen), "RepeatCheck" ("None", "One" or "All"), "ShuffleCheck" (0 or 1), "Equalizer",
     * "EQPreset", the band values, and the launch and rating counters.
     */
    public static SharedPreferences prefs;
    public static DisplayMetrics displayMetrics;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Methods that call
     * showNotification or read mediaSession through it need the connection to be up.
     */
    public static MusicService musicService;
    /**
     * Behaviour of the player bottom sheet. Its state decides whether back collapses the player
     * and whether the album card animates when playback starts or resets.
     */
    public static BottomSheetBehavior playerSheetBehavior;
    public static BottomNavigationView bottomNavigation;
    public static SeekBar progressSeekBar;
    public static ImageView playPauseButton, nextButton, previousButton, backButton, albumArtImage;
    public static FrameLayout mainFrame, libraryFrame, albumsFrame, artistsFrame, cloudFrame;
    public static FrameLayout songsFrame, playlistsFrame, composerFrame;
    public static FrameLayout loadMoreFrame;
    public static FrameLayout detailFrame, contentFrame, searchFrame, searchOverlayFrame;
    public static FrameLayout settingsFrame, settingsOverlayFrame;
    public static ImageView shuffleIcon;
    public static ImageView repeatIcon;
    public static ImageView addToPlaylistIcon;
    public static ImageView loveIcon;
    public static TextView startTimeText, endTimeText;
    public static TextView fileNameText;
    public static TextView albumNameText;
    public static TextView shuffleText, repeatText;
    public static RecyclerView playerRecycler;
    public static CardView albumCard, shuffleCard, repeatCard;
    public static NestedScrollView playerScroll;
    public static TextView playingFileName;
    public static TextView playingArtistText;
    public static AppBarLayout appBar;
    public static AppBarLayout searchAppBar;
    public static AppBarLayout settingsAppBar;
    public static ImageView playingPlayButton;
    public static ImageView playingNextButton;
    public static SeekBar bottomBarSeekBar;
    public static TextView collapsedLibraryTitle;
    public static TextView collapsedSecondTitle;
    public static TextView collapsedThirdTitle;
    public static TextView collapsedFourthTitle;
    public static TextView collapsedFifthTitle;
    public static TextView collapsedSearchTitle;
    public static TextView collapsedSettingsTitle;
    /**
     * Target translation, scale and alpha that back labels and collapsed titles animate to when
     * they leave the header. The navigate methods read the current values each time, so they match
     * the header's scroll position.
     */
    public static float labelOffsetY, labelOffsetX, labelScaleY, labelScaleX, fadeAlpha;
    public static BottomSheetDialog playlistDialog;
    public static RecyclerView playlistRecycler;
    public static MaxInterstitialAd interstitialAd;
    public static TextView backLibraryText;
    public static TextView back2ndText;
    public static TextView back3rdText;
    public static TextView back4thText;
    public static TextView uploadProgressText;
    public static TextView titleText;
    public static TextView secondTitle;
    public static TextView thirdTitle;
    public static TextView fourthTitle;
    public static TextView fifthTitle;
    /**
     * When true, showCreatePlaylistSheet puts currentSong into the new playlist's list from the
     * start.
     */
    public static boolean currentSongPending;
    public static ProgressBar playButtonProgress;
    public static ProgressBar playingProgress;
    public static TextView sortText;
    public static TextView editText;
    public static TextView doneText;
    public static TextView cancelText;
    /**
     * Song list shown by the add-songs sheet. It is replaced on each change of the search text,
     * and the adapter's items are pointed at the new list.
     */
    public static ArrayList<SongItem> searchResults;
    /**
     * In playlist mode, showAddSongsSheet uses this as the SongDatabase name whose song ids start
     * out selected.
     */
    public static String searchQuery = "";
    /**
     * True when the current source is streamed. It switches prepareTrack to prepareAsync, makes
     * notifications go through ArtworkNotificationTask, and stops addToRecentlyPlayed.
     */
    public static boolean isStreaming = false;
    /**
     * Set when an async prepare starts and cleared when local playback starts or playback is reset
     * to a stopped state.
     */
    public static boolean isPreparing = false;
    /**
     * Selects playlist mode for the add-songs sheet; cleared by back presses, by
     * navigateBackToList from a playlist view, and in onDestroy.
     */
    public static boolean inPlaylistMode = false;
    /**
     * When true, playCurrentTrack starts the song without moving it in the recently played list.
     */
    public static boolean skipRecentUpdate = false;
    /**
     * Song that the playlist sheets add first: showAddSongsSheet selects it, and
     * showCreatePlaylistSheet adds it when currentSongPending is set.
     */
    public static SongItem currentSong = null;
    public SeekBar volumeSeekBar;
    public AudioManager audioManager;
    public TextView cancelPlaylistText;
    public RelativeLayout playlistAddLayout;
    public LinearLayout bannerContainer;
    public MaxAdView adView;
    public RelativeLayout mainLayout, bottomBarLayout;
    public ImageView dragHandle;
    public RelativeLayout seekBarTimeLayout;
    public LinearLayout nameArtistLayout, controlsLayout;
    public ConstraintLayout volumeLayout;
    public RelativeLayout bottomSheetLayout;
    /**
     * The first PlaybackTask, posted one second after onCreate. onDestroy removes it from the
     * shared handler.
     */
    public Runnable seekUpdater;
    /**
     * False until the first onResume after creation finishes, so only that resume refreshes the
     * player controls and track info.
     */
    public boolean isResumedOnce = false;
    /**
     * When set, onResume shows the interstitial if it has loaded.
     */
    public boolean adShowPending = false;
    public boolean libraryOpen = false;
    public boolean settingsOpen = false;
    /**
     * When false, onBackPressed skips the screen dispatch and goes straight to the default back
     * handling.
     */
    public boolean backEnabled = true;
    public boolean visible = true;

    /**
     * Reads the embedded picture of list[index]'s file and lets Glide load it into imageView, or
     * the default album drawable when the file has none. The metadata read runs on the calling
     * thread. Any exception, such as an unreadable path or a bad index, is printed, and the image
     * keeps whatever it showed before.
     */
    public static void loadAlbumArt(Context context, ArrayList<SongItem> list, int index, ImageView imageView) {
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        try {
            mediaMetadataRetriever.setDataSource(list.get(index).path);
            byte[] albumArt = mediaMetadataRetriever.getEmbeddedPicture();
            // getEmbeddedPicture returns null for files without artwork, and that is the case that
            // shows the default drawable.
            if (albumArt != null) {
                Glide.with(context)
                        .asBitmap()
                        .load(albumArt)
                        .into(imageView);
            } else {
                Glide.with(context)
                        .load(R.drawable.album_art)
                        .into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Released also when the path can't be opened; only the copied byte array is used.
            try { mediaMetadataRetriever.release(); } catch (IOException ignored) { }
        }
    }

    /**
     * Moves list[index] to the front of MusicService.previousPlaylist, then rewrites the
     * "RecentlyPlayedLibrary" database from that list. Streamed tracks are ignored. The player
     * refresh is scheduled through refreshPlayerDelayed.
     */
    public static void addToRecentlyPlayed(Context context, ArrayList<SongItem> list, int index) {
        if (!isStreaming) {
            // Drops entries with the same id so the song appears only once after the insert at the
            // head below.
            for (int i = 0; i < MusicService.previousPlaylist.size(); i++) {
                if (MusicService.previousPlaylist.get(i).id.equals(list.get(index).id))
                    MusicService.previousPlaylist.remove(i);
            }
            // Caps the length. Example: with 9 entries and no match, index 8 is removed and the
            // new song makes 9 again, so the list holds at most nine entries when it starts with
            // nine or fewer.
            if (MusicService.previousPlaylist.size() > 8) {
                MusicService.previousPlaylist.remove(8);
            }

            MusicService.previousPlaylist.add(0, list.get(index));
            // The database is deleted and every entry reinserted in list order, so the stored rows
            // match the newest-first order. insertSongRecord opens one SongDatabase per song.
            context.deleteDatabase("RecentlyPlayedLibrary.db");
            for (int i = 0; i < MusicService.previousPlaylist.size(); i++) {
                insertSongRecord(context, "RecentlyPlayedLibrary", MusicService.previousPlaylist, i);
            }
            // After the add the list has at least one entry, so the recently played label is made
            // visible here.
            if (MusicService.previousPlaylist.size() > 0)
                LibraryFragment.recentlyPlayedLabel.setVisibility(View.VISIBLE);
            refreshPlayerDelayed(context);
        }
    }

    /**
     * Stops and releases any current player, then builds a new one for playlist[currentIndex].
     * currentIndex must be a valid index when the playlist is non-empty. Streams use setDataSource
     * and prepareAsync and become ready later. Local files use MediaPlayer.create, which prepares
     * at once and returns null when the file can't be played. A non-null player leads to
     * showTrackInfo. Null leads to a toast and playStatus "notYet", which playNext and
     * playPrevious detect by the null player.
     */
    public static void prepareTrack(Context context) {
        if (MusicService.mediaPlayer != null) {
            MusicService.mediaPlayer.stop();
            MusicService.mediaPlayer.release();
        }
        if (MusicService.playlist.size() > 0) {
            // Streaming needs the asynchronous path. The prepared listener that starts playback is
            // set in playCurrentTrack, after this call has begun preparing.
            if (isStreaming) {
                try {
                    MusicService.mediaPlayer = new MediaPlayer();
                    MusicService.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    MusicService.mediaPlayer.setDataSource(MusicService.playlist.get(MusicService.currentIndex).path);
                    if (MusicService.mediaPlayer != null) {
                        MusicService.mediaPlayer.prepareAsync();
                        isPreparing = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // No player for a source that can't be set, so the track is reported and skipped.
                    MusicService.mediaPlayer.release();
                    MusicService.mediaPlayer = null;
                }
            } else
                MusicService.mediaPlayer = MediaPlayer.create(context, Uri.parse(MusicService.playlist.get(MusicService.currentIndex).path));
        }
        if (MusicService.mediaPlayer != null) {
            showTrackInfo(context);
        } else {
            Toast.makeText(context, "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
            MusicService.playStatus = "notYet";
        }
    }

    /**
     * Starts playback of the player built by prepareTrack and updates controls and notification.
     * For streams it only shows pause icons and the notification, then leaves the start to
     * TrackInfoPreparedListener when preparation ends. Local tracks start at once, are recorded as
     * recently played and get the completion listener and equalizer. With no player it shows the
     * error text on both player views and marks playback stopped.
     */
    @SuppressLint("SetTextI18n")
    public static void playCurrentTrack(Context context) {
        if (MusicService.mediaPlayer != null) {
            if (isStreaming) {
                playPauseButton.setImageResource(R.drawable.pause_icon_black);
                playingPlayButton.setImageResource(R.drawable.pause_icon_black);
                // The buttons shrink to 0.8 while a stream is preparing.
                playPauseButton.animate().scaleX(0.8f).scaleY(0.8f)
                        .setDuration(100).start();
                playingPlayButton.animate().scaleX(0.8f).scaleY(0.8f)
                        .setDuration(100).start();
                // Registers the noisy-audio receiver from MusicService while playback is active.
                context.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                // Streams build their notification in the background, because the artwork may have
                // to be read from the stream.
                new ArtworkNotificationTask(context, R.drawable.pause_icon_black)
                        .execute(new String[]{MusicService.playlist.get(MusicService.currentIndex).path});
                // The album card only grows to 1.25 when the full player is showing; in the mini
                // bar it keeps its small scale.
                if (playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                    CardAnimations.animateCard(albumCard, 1.25f, 1.25f, 0, 0)
                            .setDuration(500)
                            .setInterpolator(new OvershootInterpolator())
                            .start();
                }
                // Playback for streams begins in this listener once prepareAsync completes.
                MusicService.mediaPlayer.setOnPreparedListener(new TrackInfoPreparedListener(context));
            } else {
                MusicService.mediaPlayer.start();
                if (!skipRecentUpdate)
                    addToRecentlyPlayed(context, MusicService.playlist, MusicService.currentIndex);
                isPreparing = false;
                MusicService.isPlaying = true;
                context.registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                musicService.showNotification(context, R.drawable.pause_icon_black);
                playPauseButton.setImageResource(R.drawable.pause_icon_black);
                playingPlayButton.setImageResource(R.drawable.pause_icon_black);
                // The service's completion listener is attached to the new player, since
                // prepareTrack replaced the old one.
                musicService.attachCompletionListener();
                // The equalizer has to be rebuilt for the new player's audio session.
                setupEqualizer(context);
            }
        } else {
            // Reached when prepareTrack produced no player. The failed track's title stays visible
            // with the error text in place of the album or artist line.
            Glide.with(context)
                    .load(R.drawable.album_art)
                    .into(albumArtImage);
            fileNameText.setText(MusicService.playlist.get(MusicService.currentIndex).title);
            albumNameText.setText("File is either corrupt or is of invalid format.");
            playingFileName.setText(MusicService.playlist.get(MusicService.currentIndex).title);
            playingArtistText.setText("File is either corrupt or is of invalid format.");
            playPauseButton.setImageResource(R.drawable.play_black);
            playingPlayButton.setImageResource(R.drawable.play_black);
            MusicService.playStatus = "notYet";
            MusicService.isPlaying = false;
        }
    }

    /**
     * Answers whether list[index]'s id has a row in the songDetails table of the "LovedFav"
     * database. It opens a new SongDatabase on each call.
     */
    public static boolean isLoved(Context context, ArrayList<SongItem> list, int index) {
        SongDatabase songDatabase = new SongDatabase(context, "LovedFav");
        String id = list.get(index).id;
        Cursor cursor = songDatabase.getWritableDatabase().rawQuery("select * from songDetails where id = ?", new String[]{id});
        // Only the count is needed, so the cursor and the database are closed before answering.
        boolean loved = cursor.getCount() > 0;
        cursor.close();
        songDatabase.close();
        return loved;
    }

    /**
     * Opens the full-height sheet for making a new playlist when fewer than 50 playlists exist. It
     * resets the shared PlaylistsFragment lists, so an earlier selection is dropped. The header
     * text follows the typed name. Done passes the name field and the sheet to
     * PlaylistActionClickListener. At 50 or more playlists, only an alert is shown.
     */
    public static void showCreatePlaylistSheet(Context context) {
        if (PlaylistsFragment.playlistNames.size() < 50) {
            final BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSortSheet);
            sheetDialog.setContentView(R.layout.playlist_bottomsheet);
            // Peek height equal to the screen height, plus the expanded state, makes the sheet
            // open at full height.
            sheetDialog.getBehavior().setPeekHeight(MainActivity.screenHeight, false);
            sheetDialog.getBehavior().B(false);
            sheetDialog.getBehavior().E = false;
            // A tap outside does not close the sheet; only the cancel label does.
            sheetDialog.setCanceledOnTouchOutside(false);
            sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            TextView cancel = sheetDialog.findViewById(R.id.tvCancel);
            TextView nameHeader = sheetDialog.findViewById(R.id.tvPlaylistName);
            TextView done = sheetDialog.findViewById(R.id.tvDone);
            EditText name = sheetDialog.findViewById(R.id.etvPlaylistName);
            RecyclerView recyclerViewPlaylistBottomSheet = sheetDialog.findViewById(R.id.recyclerViewPlaylistBottomSheet);
            FrameLayout addSongs = sheetDialog.findViewById(R.id.frmAdd);

            name.setText("");
            // Fresh lists for this sheet. songsForCovers feeds the sheet's list, and the add-songs
            // sheet later preselects its songs.
            PlaylistsFragment.playlistEntries = new ArrayList<>();
            PlaylistsFragment.songsForCovers = new ArrayList<>();
            PlaylistsFragment.pendingList = new ArrayList<>();
            if (currentSongPending) {
                PlaylistsFragment.songsForCovers.add(currentSong);
            }
            recyclerViewPlaylistBottomSheet.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
            recyclerViewPlaylistBottomSheet.setAdapter(new PlaylistSheetAdapter(context, PlaylistsFragment.songsForCovers));

            sheetDialog.show();

            // Only onTextChanged is used. It copies the whole field into the header on every edit,
            // so the header always shows the current name.
            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    nameHeader.setText(name.getText().toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The same BottomSheetDismissListener class closes every sheet in this file, each with
            // its own mode number.
            cancel.setOnClickListener(new BottomSheetDismissListener(sheetDialog, 1));
            // The add row hands the sheet's list to ActionClickListener3, so songs picked there
            // can appear in this sheet.
            addSongs.setOnClickListener(new ActionClickListener3(context, recyclerViewPlaylistBottomSheet));
            done.setOnClickListener(new PlaylistActionClickListener(name, context, sheetDialog));
        } else {
            new AlertDialog.Builder(context)
                    .setTitle("Playlists Limit Reached...")
                    .setPositiveButton("Ok", NoOpDialogListener.INSTANCE)
                    .setCancelable(true).create().show();
        }
    }

    /**
     * Opens a full-height song picker for a playlist. recyclerView is the list that the done
     * action refreshes. Every song is listed at first. pendingList collects the ids that start
     * selected: the current song, then in playlist mode every id in the database named
     * searchQuery, then every song already in songsForCovers. playlistEntries holds the matching
     * SongItems. Typing filters the list by title.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void showAddSongsSheet(Context context, RecyclerView recyclerView) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSortSheet);
        sheetDialog.setContentView(R.layout.bottomsheetdialogaddsongs_layout);
        sheetDialog.getBehavior().setPeekHeight(MainActivity.screenHeight, false);
        sheetDialog.getBehavior().B(false);
        sheetDialog.getBehavior().E = false;
        sheetDialog.setCanceledOnTouchOutside(false);
        sheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        EditText searchInput = sheetDialog.findViewById(R.id.etSearchAdd);
        TextView cancelSearch = sheetDialog.findViewById(R.id.tvCancelSearchAdd);
        ImageView imCancel = sheetDialog.findViewById(R.id.imCancel);
        // The search box, its clear icon and its cancel label start hidden.
        // AddSongsSearchTouchListener and SortDialogClickListener show and hide them.
        imCancel.setVisibility(View.GONE);

        cancelSearch.setAlpha(0f);
        cancelSearch.setTranslationX(20);

        RelativeLayout relativeSearch = sheetDialog.findViewById(R.id.relativeSearchAdd);
        RelativeLayout relativeSearchBox = sheetDialog.findViewById(R.id.relativeSearchBoxAdd);
        relativeSearchBox.setAlpha(0f);
        TextView cancel = sheetDialog.findViewById(R.id.cancelAddSongs);
        TextView done = sheetDialog.findViewById(R.id.doneAddSongs);
        RecyclerView recyclerViewAddSongs = sheetDialog.findViewById(R.id.recyclerViewAddSongs);

        PlaylistsFragment.pendingList = new ArrayList<>();
        sheetDialog.show();

        searchResults = new ArrayList<>();
        // An empty query matches every title, since every string contains the empty string. The
        // sheet therefore opens with all songs listed.
        filterByTitle("", searchResults);
        PlaylistsFragment.playlistEntries = new ArrayList<>();
        PlaylistsFragment.pendingList = new ArrayList<>();
        if (currentSong != null) {
            PlaylistsFragment.playlistEntries.add(currentSong);
            PlaylistsFragment.pendingList.add(currentSong.id);
        }
        imCancel.setOnClickListener(new ActionClickListener(searchInput));
        // Column 7 holds the id, the eighth value in the order insertSongRecord writes, which
        // loadSongsFromDb also reads.
        if (inPlaylistMode) {
            SongDatabase songDatabase = new SongDatabase(context, searchQuery);
            Cursor c = songDatabase.getSongs();
            while (c.moveToNext()) {
                PlaylistsFragment.pendingList.add(c.getString(7));
            }
        }
        // Songs already chosen for the new playlist's covers are marked as selected. The match
        // uses ArrayList.contains, so it follows SongItem's equality.
        for (int i = 0; i < MusicService.allSongs.size(); i++) {
            if (PlaylistsFragment.songsForCovers.contains(MusicService.allSongs.get(i))) {
                PlaylistsFragment.pendingList.add(MusicService.allSongs.get(i).id);
                PlaylistsFragment.playlistEntries.add(MusicService.allSongs.get(i));
            }
        }
        // The adapter shares searchResults. When the text watcher makes a new list, it has to be
        // assigned to the adapter again.
        final SelectablePlaylistAdapter adapter = new SelectablePlaylistAdapter(context);
        adapter.items = searchResults;
        adapter.notifyDataSetChanged();
        recyclerViewAddSongs.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        recyclerViewAddSongs.setAdapter(adapter);
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A non-empty query lists only matching titles and fades the clear icon in. An
                // empty query lists everything and fades the icon out, then ImageAnimRunnable runs
                // after the 100 ms fade ends.
                if (!searchInput.getText().toString().isEmpty()) {
                    searchResults = new ArrayList<>();
                    filterByTitle(s.toString(), searchResults);
                    imCancel.setVisibility(View.VISIBLE);
                    imCancel.animate().alpha(1).setDuration(100).start();

                } else {
                    searchResults = new ArrayList<>();
                    filterByTitle("", searchResults);
                    imCancel.animate().alpha(0).setDuration(100).start();
                    MusicService.handler.postDelayed(new ImageAnimRunnable(imCancel, 1), 100);
                }
                adapter.items = searchResults;
                adapter.notifyDataSetChanged();
                // Setting the adapter again makes the list rebind from the top with the new items.
                recyclerViewAddSongs.setAdapter(adapter);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        cancel.setOnClickListener(new BottomSheetDismissListener(sheetDialog, 0));
        // Done hands the target list, the context and the sheet to PlaylistActionClickListener,
        // the same class the create sheet uses with the name field.
        done.setOnClickListener(new PlaylistActionClickListener(recyclerView, context, sheetDialog));
        searchInput.setOnTouchListener(new AddSongsSearchTouchListener(relativeSearch, relativeSearchBox, cancelSearch, searchInput, imCancel));
        cancelSearch.setOnClickListener(new SortDialogClickListener(relativeSearch, relativeSearchBox, cancelSearch, context, searchInput));
    }

    /**
     * Puts list in random order into MusicService.playlist and queue, and keeps the unshuffled
     * order in unshuffledPlaylist. Each pick goes through pickRandomIndex, which records the index
     * in indexHistory, so no position is used twice. indexHistory must be empty or hold only the
     * chosen song's index, or there will be more picks than free indices. list must be non-empty,
     * because the queue's head is removed at the end. Afterwards currentIndex is 0 and queue holds
     * the songs after it.
     */
    public static void shuffleQueue(ArrayList<SongItem> list) {
        MusicService.unshuffledPlaylist = new ArrayList<>();
        MusicService.unshuffledPlaylist.addAll(list);
        MusicService.playlist = new ArrayList<>();
        MusicService.queue = new ArrayList<>();
        // A single history entry comes from playSongAt and marks the chosen song, which is placed
        // first. Example: four songs with history [2] give playlist [s2, then s0, s1 and s3 in
        // random order], and queue holds those three.
        if (MusicService.indexHistory.size() == 1) {
            // The id is read before the history is reset, because the reset drops the chosen
            // index.
            String id = list.get(MusicService.indexHistory.get(0)).id;
            MusicService.indexHistory = new ArrayList<>();
            for (int i = 0; i < MusicService.unshuffledPlaylist.size(); i++) {
                if (id.equals(MusicService.unshuffledPlaylist.get(i).id)) {
                    MusicService.playlist.add(0, MusicService.unshuffledPlaylist.get(i));
                    MusicService.queue.add(0, MusicService.unshuffledPlaylist.get(i));
                    MusicService.indexHistory.add(0, i);
                    break;
                }
            }
            // Starts at 1 because slot 0 holds the chosen song: n - 1 picks from the n - 1 indices
            // still free.
            for (int i = 1; i < MusicService.unshuffledPlaylist.size(); i++) {
                MusicService.playlist.add(i, MusicService.unshuffledPlaylist.get(pickRandomIndex(MusicService.unshuffledPlaylist)));
                MusicService.queue.add(i, MusicService.playlist.get(i));
            }
        } else {
            for (int i = 0; i < MusicService.unshuffledPlaylist.size(); i++) {
                MusicService.playlist.add(i, MusicService.unshuffledPlaylist.get(pickRandomIndex(MusicService.unshuffledPlaylist)));
                MusicService.queue.add(i, MusicService.playlist.get(i));
            }
        }
        // The shuffled order always starts at its first song. queue is a copy of playlist, and
        // dropping its head leaves only the songs still to come.
        MusicService.currentIndex = 0;
        MusicService.queue.remove(0);
    }

    /**
     * Deletes list[position]'s id from the database named name. The in-memory list and any adapter
     * showing it are not updated here.
     */
    public static void removeFromPlaylist(Context context, String name, ArrayList<SongItem> list, int position) {
        SongDatabase sdb = new SongDatabase(context, name);
        sdb.deleteSong(list.get(position).id);
    }

    /**
     * Shows a plain dialog with the message "Done!". The message is stored on the controller,
     * because its message view is usually null until the dialog is shown, and it is also written
     * into the view when that exists. DialogShowListener receives the dialog once it appears.
     */
    public static void showDoneDialog(Context context) {
        androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(context).create();
        AlertController controller = alert.mAlert;
        controller.mMessage = "Done!";
        TextView messageView = controller.mMessageView;
        if (messageView != null) {
            messageView.setText("Done!");
        }
        alert.setOnShowListener(new DialogShowListener(alert));
        alert.show();
    }

    /**
     * Case-insensitive substring match on titles over allSongs, appended to list without clearing it.
     * Items need a non-null title.
     */
    public static void filterByTitle(String text, ArrayList<SongItem> list) {
        // The query is lower-cased for each item, so both sides are compared in the default
        // locale's lower case.
        for (SongItem item : MusicService.allSongs) {
            String title = item.title.toLowerCase();
            if (title.contains(text.toLowerCase()))
                list.add(item);
        }
    }

    /**
     * Searches albumList, which holds one song per album, so each album matches at most once.
     */
    public static void filterByAlbum(String text, ArrayList<SongItem> list) {
        for (SongItem item : MusicService.albumList) {
            String album = item.album.toLowerCase();
            if (album.contains(text.toLowerCase()))
                list.add(item);
        }
    }

    /**
     * Searches artists, which holds one song per artist, so each artist matches at most once.
     */
    public static void filterByArtist(String text, ArrayList<SongItem> list) {
        for (SongItem item : MusicService.artists) {
            String artist = item.artist.toLowerCase();
            if (artist.contains(text.toLowerCase()))
                list.add(item);
        }
    }

    /**
     * Writes every field of list[position] as one row of the database named name, using a new
     * SongDatabase for each call. The field order sets the column order that showAddSongsSheet and
     * loadSongsFromDb read by index.
     */
    public static void insertSongRecord(Context context, String name, ArrayList<SongItem> list, int position) {
        SongDatabase sdb = new SongDatabase(context, name);
        sdb.insertSong(list.get(position).track, list.get(position).path, list.get(position).title, list.get(position).artist, list.get(position).album, list.get(position).duration, list.get(position).dateAdded, list.get(position).id, list.get(position).year, list.get(position).composer, list.get(position).isMusic);
    }

    /**
     * Opens the per-song options sheet from the given layout, which decides which rows exist.
     * Delete is wired only for more_sheet_playlist, and play-next only for more_sheet_all and
     * more_sheet_playlist. Add and love are always wired. Each row gets a MenuItemClickListener
     * with its own mode number: 0 on delete, 1 on add, 2 on play-next, 3 on love. The love row
     * starts in the loved or unloved style that isLoved reports.
     */
    @SuppressLint("SetTextI18n")
    public static void showMoreSheet(Context context, int layout, ArrayList<SongItem> list, int position) {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(context, R.style.BottomSortSheet);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.setContentView(layout);
        TextView title = sheetDialog.findViewById(R.id.tvTitle_MoreSheet);
        TextView cancel = sheetDialog.findViewById(R.id.tvCancel_MoreSheet);
        ImageView image = sheetDialog.findViewById(R.id.imAlbumArt_MoreSheet);
        TextView artist = sheetDialog.findViewById(R.id.tvArtist_MoreSheet);
        TextView album = sheetDialog.findViewById(R.id.tvAlbum_MoreSheet);
        RelativeLayout add = sheetDialog.findViewById(R.id.relativeAdd_MoreSheet);
        RelativeLayout love = sheetDialog.findViewById(R.id.relativeLove_MoreSheet);
        TextView loveLabel = sheetDialog.findViewById(R.id.tvLove_MoreSheet);
        ImageView loveImage = sheetDialog.findViewById(R.id.imLove_MoreSheet);

        // The artwork is read on the calling thread before the sheet is shown.
        loadAlbumArt(context, list, position, image);
        title.setText(list.get(position).title);
        artist.setText(list.get(position).artist);
        album.setText(list.get(position).album);
        if (isLoved(context, list, position)) {
            love.setBackgroundResource(R.drawable.rounded_corners_rectangle_love_red);
            loveLabel.setText("Loved");
            loveLabel.setTextColor(Color.WHITE);
            loveImage.setColorFilter(Color.WHITE);
        } else {
            love.setBackgroundResource(R.drawable.rounded_corners_rectangle_love);
            loveLabel.setText("Love");
            loveLabel.setTextColor(ContextCompat.getColor(context, R.color.red));
            loveImage.setColorFilter(Color.parseColor("#DD3030"));
        }
        sheetDialog.show();
        // Rows that only some layouts contain are looked up only for those layouts; for the others
        // findViewById would give null.
        if (layout == R.layout.more_sheet_playlist) {
            RelativeLayout delete = sheetDialog.findViewById(R.id.relativeDelete_MoreSheet);
            delete.setOnClickListener(new MenuItemClickListener(context, list, position, sheetDialog, 0));
        }
        add.setOnClickListener(new MenuItemClickListener(list, position, context, sheetDialog, 1));
        if (layout == R.layout.more_sheet_all | layout == R.layout.more_sheet_playlist) {
            RelativeLayout playNext = sheetDialog.findViewById(R.id.relativePlayNext_MoreSheet);
            playNext.setOnClickListener(new MenuItemClickListener(list, position, context, sheetDialog, 2));
        }
        love.setOnClickListener(new MenuItemClickListener(context, list, position, sheetDialog, 3));
        cancel.setOnClickListener(new BottomSheetDismissListener(sheetDialog, 2));
    }

    /**
     * Steps back one track. When not at the start, the current song goes back to the head of the
     * queue, the index drops by one and the new track is prepared. A good player keeps seek
     * updates running if playback was on, or else gets a paused notification. At index 0, repeat
     * "All" wraps to the last track. "None" and "One" reload track 0 in a stopped state. Any other
     * repeat value, or a negative index, does nothing.
     */
    @SuppressLint("SetTextI18n")
    public void playPrevious() {
        if (MusicService.currentIndex > 0) {
            // queue holds the songs after the current one, so the song being left must go back in
            // front of it.
            MusicService.queue.add(0, MusicService.playlist.get(MusicService.currentIndex));
            MusicService.currentIndex--;
            prepareTrack(this);
            if (MusicService.mediaPlayer != null) {
                // Nothing here starts the new player. isPlaying only decides whether seek updates
                // carry on or a paused notification is shown.
                if (MusicService.isPlaying) {
                    startSeekUpdate();
                    return;
                }
                musicService.showNotification(this, R.drawable.play_black);
                return;
            }
        } else {
            // Covers a negative index, such as -1 before anything was chosen. Such an index is
            // left alone.
            if (MusicService.currentIndex != 0) {
                return;
            }
            if (!prefs.getString("RepeatCheck", "None").equals("All")) {
                if (prefs.getString("RepeatCheck", "None").equals("None") | prefs.getString("RepeatCheck", "None").equals("One")) {
                    // Reloads track 0 in a stopped state: play icons, progress 0, album card reset
                    // to full size if the player is expanded, and isPlaying and isPreparing
                    // cleared. A failed prepare here shows the error text but is not skipped,
                    // because the method returns before the retry below.
                    MusicService.currentIndex = 0;
                    prepareTrack(this);
                    if (MusicService.mediaPlayer == null) {
                        Glide.get(this)
                                .requestManagerRetriever.get(this)
                                .load(R.drawable.album_art)
                                .into(albumArtImage);
                        fileNameText.setText(MusicService.playlist.get(MusicService.currentIndex).title);
                        albumNameText.setText("File is either corrupt or is of invalid format.");
                        playingFileName.setText(MusicService.playlist.get(MusicService.currentIndex).title);
                        playingArtistText.setText("File is either corrupt or is of invalid format.");
                    }
                    musicService.showNotification(this, R.drawable.play_black);
                    MusicService.playStatus = "notYet";
                    progressSeekBar.setProgress(0);
                    playPauseButton.setImageResource(R.drawable.play_black);
                    playingPlayButton.setImageResource(R.drawable.play_black);
                    if (playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        albumCard.animate().scaleX(1).scaleY(1).translationY(0)
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                    MusicService.isPlaying = false;
                    isPreparing = false;
                }
                return;
            }
            // After wrapping to the last track nothing follows it, so the queue is emptied.
            MusicService.queue = new ArrayList<>();
            MusicService.currentIndex = MusicService.playlist.size() - 1;
            prepareTrack(this);
            if (MusicService.mediaPlayer != null) {
                if (MusicService.isPlaying) {
                    startSeekUpdate();
                    return;
                }
                musicService.showNotification(this, R.drawable.play_black);
                return;
            }
        }
        // Reached only when prepareTrack produced no player. The method calls itself again, so
        // unplayable tracks are skipped in the same direction, until every track has failed in a
        // row (MusicService.failedInRow).
        if (++MusicService.failedInRow < MusicService.playlist.size()) playPrevious();
        // Each level of the recursion resets the counter on its way out. Example: three tracks
        // that all fail give counts 1, 2 and 3; the third call stops, and the three calls reset to
        // 0 as they unwind, so the next skip starts at zero.
        MusicService.failedInRow = 0;
    }

    /**
     * Goes back from an album view opened under an artist, a composer, an online artist or a
     * load-more list. contentFrame slides out to the right, and the frame below slides in from a
     * quarter screen to the left: loadMoreFrame for the two load-more states, otherwise
     * detailFrame. The header moves back one level and the top back-stack entry is popped.
     * FragCheck is set to the parent screen, and a state not listed in the switch keeps its value.
     */
    @SuppressLint("SetTextI18n")
    public void navigateBackFromAlbumView() {
        contentFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        if (prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumView") | prefs.getString("FragCheck", "Songs").equals("LoadMoreArtistAlbums")) {
            // Integer division sets the start offset: with a width of 1080 px the frame starts at
            // -270 px and slides to 0.
            loadMoreFrame.setTranslationX(-screenWidth / 4);
            loadMoreFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            // From a load-more album view, detailFrame is also pushed off to the right, so only
            // the load-more list stays in view.
            detailFrame.animate().translationX(screenWidth)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
        } else {
            detailFrame.setTranslationX(-screenWidth / 4);
            detailFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
        }
        // The second-level back label becomes the visible one at full size, and the third-level
        // label moves to the offsets used for labels out of view.
        back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(back2ndText.animate().translationY(0).translationX(0).scaleY(1).scaleX(1), 1, 200);
        FadeAnimator.fadeAndStart(back3rdText.animate().translationY(labelOffsetY).translationX(labelOffsetX).scaleY(labelScaleY).scaleX(labelScaleX), fadeAlpha, 200);
        FadeAnimator.fadeAndStart(thirdTitle.animate().translationY(0).translationX(0).scaleX(1).scaleY(1), 1, 200);
        fourthTitle.animate().translationX(screenWidth).setDuration(200).start();

        // Queues a pop of the top back-stack entry. The pop runs after this method returns, while
        // the animations are already running.
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.enqueueAction(supportFragmentManager.new PopBackStackState(null, -1, 0), false);
        // Maps each album-view state to its parent: composer album to "ComposerView", artist album
        // to "ArtistView", online artist album to "ArtistAlbumsOnline", and the two load-more
        // album states to their load-more lists. The collapsed third title changes to match.
        switch (prefs.getString("FragCheck", "Songs")) {
            case "AlbumViewOfComposer":
                collapsedThirdTitle.setText(ComposerViewFragment.composerName);
                LabelSlideAnimator.slideTo(sortText, 0, 200);
                prefs.edit().putString("FragCheck", "ComposerView").apply();
                break;
            case "LoadMoreArtistAlbums":
                collapsedThirdTitle.setText("Artists*");
                prefs.edit().putString("FragCheck", "LoadMoreArtists").apply();
                break;
            case "LoadMoreAlbumView":
                collapsedThirdTitle.setText("Albums*");
                prefs.edit().putString("FragCheck", "LoadMoreAlbums").apply();
                break;
            case "AlbumViewOfArtist":
                collapsedThirdTitle.setText(ArtistViewFragment.artistName);
                LabelSlideAnimator.slideTo(sortText, 0, 200);
                prefs.edit().putString("FragCheck", "ArtistView").apply();
                break;
            case "AlbumViewOfArtistOnline":
                collapsedThirdTitle.setText(OnlineArtistFragment.artistName);
                prefs.edit().putString("FragCheck", "ArtistAlbumsOnline").apply();
                break;
        }
        FadeAnimator.fadeAndStart(collapsedThirdTitle.animate().translationX(0), fadeAlpha, 200);
        SlideFadeHelper.animateTranslationAndAlpha(collapsedFourthTitle.animate(), screenWidth, 0, 200);
        SlideFadeHelper.animateTranslationAndAlpha(collapsedFifthTitle.animate(), screenWidth, 0, 200);

        // Posted to run once the 200 ms animations end.
        MusicService.handler.postDelayed(ViewToggleRunnable.HIDE_ACTION, 200);
    }

    /**
     * Goes back from "LoadMoreAlbumViewOfArtist" to "LoadMoreArtistAlbums". contentFrame slides
     * out and detailFrame slides back in from a quarter screen to the left. The header shifts down
     * one level: the third-level back label shows at rest, and the fourth-level one moves out. The
     * collapsed fourth title is set to ArtistViewFragment.artistName. The top back-stack entry is
     * popped, and HideOrLoadAdTask.hideViewTask runs after the animations.
     */
    public void navigateBackFromLoadMore() {
        contentFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        detailFrame.setTranslationX(-screenWidth / 4);
        detailFrame.animate().translationX(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        back3rdText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(back3rdText.animate().translationY(0).translationX(0).scaleY(1).scaleX(1), 1, 200);
        FadeAnimator.fadeAndStart(back4thText.animate().translationY(labelOffsetY).translationX(labelOffsetX).scaleY(labelScaleY).scaleX(labelScaleX), fadeAlpha, 200);
        FadeAnimator.fadeAndStart(fourthTitle.animate().translationY(0).translationX(0).scaleX(1).scaleY(1), 1, 200);
        fifthTitle.animate().translationX(screenWidth).setDuration(200).start();

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        supportFragmentManager.enqueueAction(supportFragmentManager.new PopBackStackState(null, -1, 0), false);
        collapsedFourthTitle.setText(ArtistViewFragment.artistName);
        StringPrefs.saveString(prefs, "FragCheck", "LoadMoreArtistAlbums");
        FadeAnimator.fadeAndStart(collapsedFourthTitle.animate().translationX(0), fadeAlpha, 200);
        SlideFadeHelper.animateTranslationAndAlpha(collapsedFifthTitle.animate(), screenWidth, 0, 200);

        MusicService.handler.postDelayed(HideOrLoadAdTask.hideViewTask, 200);
    }

    /**
     * Always clears playlist mode. An expanded player collapses and nothing else happens.
     * Otherwise, with back enabled, FragCheck chooses the step: a top-level tab goes to
     * showLibrary, a second-level screen to navigateBackToList, an album view under another screen
     * to navigateBackFromAlbumView, and "LoadMoreAlbumViewOfArtist" to navigateBackFromLoadMore.
     * Any other value, "Library" included, falls through to the default back handling. A missing
     * key reads as "Songs" and leads to the library.
     */
    @Override
    public void onBackPressed() {
        inPlaylistMode = false;
        if (playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
            // collapsePlayer only runs the animations, so the sheet state must also be set to
            // collapsed for the behaviour to match.
            collapsePlayer();
            playerSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        } else {
            if (backEnabled) {
                if (prefs.getString("FragCheck", "Songs").equals("Albums") | prefs.getString("FragCheck", "Songs").equals("Artists") | prefs.getString("FragCheck", "Songs").equals("Playlists") | prefs.getString("FragCheck", "Songs").equals("Cloud") | prefs.getString("FragCheck", "Songs").equals("Composers") | prefs.getString("FragCheck", "Songs").equals("Songs")) {
                    showLibrary();
                } else if (prefs.getString("FragCheck", "Songs").equals("AlbumView") | prefs.getString("FragCheck", "Songs").equals("ArtistView") | prefs.getString("FragCheck", "Songs").equals("ComposerView") | prefs.getString("FragCheck", "Songs").equals("PlaylistView") | prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbums") | prefs.getString("FragCheck", "Songs").equals("LoadMoreArtists") | prefs.getString("FragCheck", "Songs").equals("LoadMoreRecent") | prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") | prefs.getString("FragCheck", "Songs").equals("ArtistAlbumsOnline")) {
                    navigateBackToList();
                } else if (prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtist") | prefs.getString("FragCheck", "Songs").equals("AlbumViewOfComposer") | prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtistOnline") | prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumView") | prefs.getString("FragCheck", "Songs").equals("LoadMoreArtistAlbums")) {
                    navigateBackFromAlbumView();
                } else if (prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumViewOfArtist")) {
                    navigateBackFromLoadMore();
                } else
                    super.onBackPressed();
            } else
                super.onBackPressed();
        }
    }

    /**
     * Sets up the whole screen. FragCheck is reset to "Library" and Firebase App Check is set up.
     * With read permission, the music is loaded, the fragments attached and the service bound.
     * Without it, permission is requested and onRequestPermissionsResult does the same later. The
     * rating prompt comes next, then every view lookup, the starting off-screen positions,
     * listeners, the ads SDK, and the reusable add-to-playlist sheet.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        prefs = getSharedPreferences("MusicPrefs", MODE_PRIVATE);
        // Starting at "Library" makes back handling begin at the library level whatever state was
        // saved before.
        prefs.edit().putString("FragCheck", "Library").apply();
        FirebaseApp.initializeApp(this);
        FirebaseApp firebaseApp = FirebaseApp.getInstance();
        firebaseApp.checkNotDeleted();
        // The App Check provider factory is installed on the default app right after initialising
        // it.
        firebaseApp.componentRuntime.get(FirebaseAppCheck.class).installAppCheckProviderFactory(ComponentProvider.INSTANCE);
        displayMetrics = new DisplayMetrics();

        // Pixel size and density are read before any view is placed, because the offsets below
        // depend on them.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            // The static song lists are filled before the transaction is committed. Committing
            // only schedules the fragments, so they find the lists ready when they start.
            loadMusicFiles(this);
            final FragmentManager supportFragmentManager = getSupportFragmentManager();
            final BackStackRecord fragmentTransaction = new BackStackRecord(supportFragmentManager);
            LibraryFragment libraryFragment = new LibraryFragment();
            AlbumsFragment albumsFragment = new AlbumsFragment();
            ArtistsFragment artistsFragment = new ArtistsFragment();
            PlaylistsFragment playlistsFragment = new PlaylistsFragment();
            ComposerListFragment composerFragment = new ComposerListFragment();
            SongsFragment songsFragment = new SongsFragment();
            SearchFragment searchFragment = new SearchFragment();
            SettingsFragment settingsFragment = new SettingsFragment();
            // One transaction puts a fragment in each frame, so all of them are attached together.
            fragmentTransaction.replace(R.id.frameLayoutLibrary, libraryFragment);
            fragmentTransaction.replace(R.id.frameLayoutAlbums, albumsFragment);
            fragmentTransaction.replace(R.id.frameLayoutArtists, artistsFragment);
            fragmentTransaction.replace(R.id.frameLayoutPlaylists, playlistsFragment);
            fragmentTransaction.replace(R.id.frameLayoutComposer, composerFragment);
            fragmentTransaction.replace(R.id.frameLayoutSongs, songsFragment);
            fragmentTransaction.replace(R.id.frameLayout1Search, searchFragment);
            fragmentTransaction.replace(R.id.frameLayout1Settings, settingsFragment);
            fragmentTransaction.commit();
            // BIND_AUTO_CREATE creates the service if needed. The connection arrives later in
            // onServiceConnected, so musicService is still null when this method returns.
            bindService(new Intent(this, MusicService.class), this, BIND_AUTO_CREATE);
        } else {
            // Request code 1 is the code onRequestPermissionsResult checks for.
            ActivityCompat.requestPermissions(
                    MainActivity.this,
                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    1);
        }
        // The rating prompt appears when "LaunchCheckMusic" is 0, the launch count is a non-zero
        // multiple of 10, and "Rated" is 0. Example: counts 10 and 20 qualify, while 0 and 15 do
        // not. In this file "LaunchCheckMusic" is only ever set to 1 (below), and
        // "LaunchCountMusic" is only read.
        int launchCount = prefs.getInt("LaunchCountMusic", 0);
        if (prefs.getInt("LaunchCheckMusic", 0) == 0 && (launchCount != 0 & launchCount % 10 == 0)) {
            if (prefs.getInt("Rated", 0) == 0) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(this);
                // The dialog cannot be dismissed without a button. Rate Now goes to a
                // DialogClickListener holding this activity; Remind me later and No, Thanks go to
                // their shared listener instances.
                AlertController.AlertParams params = builder.P;
                params.mIconId = R.mipmap.ic_launcher;
                params.mCancelable = false;
                params.mTitle = "Rate Us";
                params.mMessage = "Enjoying this app?\nPlease Rate it and Write a Review.";
                DialogClickListener rateListener = new DialogClickListener(this);
                params.mPositiveButtonText = "Rate Now";
                params.mPositiveButtonListener = rateListener;
                params.mNeutralButtonText = "Remind me later";
                params.mNeutralButtonListener = RemindLaterDialogListener.INSTANCE;
                params.mNegativeButtonText = "No, Thanks";
                params.mNegativeButtonListener = RatedDialogListener.INSTANCE;
                builder.create().show();
            }
        }
        prefs.edit().putInt("LaunchCheckMusic", 1).apply();

        mainFrame = findViewById(R.id.frameLayoutMain);

        bannerContainer = findViewById(R.id.bannerContainer);

        // The upload progress text starts transparent and removed from layout.
        uploadProgressText = findViewById(R.id.tvUploadProgress);
        uploadProgressText.setAlpha(0f);
        uploadProgressText.setVisibility(View.GONE);

        bottomNavigation = findViewById(R.id.bottomNavigationView);
        libraryFrame = findViewById(R.id.frameLayoutLibrary);
        albumsFrame = findViewById(R.id.frameLayoutAlbums);
        artistsFrame = findViewById(R.id.frameLayoutArtists);
        cloudFrame = findViewById(R.id.frameLayoutCloud);
        composerFrame = findViewById(R.id.frameLayoutComposer);
        playlistsFrame = findViewById(R.id.frameLayoutPlaylists);
        songsFrame = findViewById(R.id.frameLayoutSongs);
        detailFrame = findViewById(R.id.frameLayout6);
        loadMoreFrame = findViewById(R.id.frameLayoutLoadMore);
        contentFrame = findViewById(R.id.frameLayout7);
        // Every secondary frame starts one screen width to the right, out of view. Navigation
        // slides the chosen one to 0.
        albumsFrame.setTranslationX(screenWidth);
        artistsFrame.setTranslationX(screenWidth);
        cloudFrame.setTranslationX(screenWidth);
        composerFrame.setTranslationX(screenWidth);
        playlistsFrame.setTranslationX(screenWidth);
        songsFrame.setTranslationX(screenWidth);
        detailFrame.setTranslationX(screenWidth);
        loadMoreFrame.setTranslationX(screenWidth);
        contentFrame.setTranslationX(screenWidth);
        backButton = findViewById(R.id.imageViewBack);
        backLibraryText = findViewById(R.id.tvBackLibrary);
        back2ndText = findViewById(R.id.tvBack2nd);
        back3rdText = findViewById(R.id.tvBack3rd);
        back4thText = findViewById(R.id.tvBack4th);
        // The back button starts transparent and at half scale. The 1 ms duration makes this
        // effectively instant.
        backButton.animate().alpha(0).scaleX(0.5f).scaleY(0.5f)
                .setDuration(1)
                .start();
        // Back labels start 58 dp down, 6 dp right and at 1.98 scale, then are hidden. At density
        // 3 that is 174 px down and 18 px right.
        backLibraryText.animate().translationY(58 * density).translationX(6 * density).scaleY(1.98f).scaleX(1.98f).start();
        back2ndText.animate().translationY(58 * density).translationX(6 * density).scaleY(1.98f).scaleX(1.98f).start();
        back3rdText.animate().translationY(58 * density).translationX(6 * density).scaleY(1.98f).scaleX(1.98f).start();
        back4thText.animate().translationY(58 * density).translationX(6 * density).scaleY(1.98f).scaleX(1.98f).start();
        backLibraryText.setVisibility(View.GONE);
        back2ndText.setVisibility(View.GONE);
        back3rdText.setVisibility(View.GONE);
        back4thText.setVisibility(View.GONE);
        sortText = findViewById(R.id.tvSort);
        // Sort and done start 100 dp to the right and cancel 100 dp to the left, out of view until
        // a screen slides them in.
        sortText.setTranslationX(100 * density);
        editText = findViewById(R.id.tvEdit);
        doneText = findViewById(R.id.tvDone);
        cancelText = findViewById(R.id.tvCancel);
        doneText.setTranslationX(100 * density);
        cancelText.setTranslationX(-100 * density);
        appBar = findViewById(R.id.appBar);
        titleText = findViewById(R.id.tvLibraryTitle);
        collapsedLibraryTitle = findViewById(R.id.tvTitleCollapsedLibrary);
        collapsedSecondTitle = findViewById(R.id.tvTitleCollapsed2nd);
        collapsedThirdTitle = findViewById(R.id.tvTitleCollapsed3rd);
        collapsedFourthTitle = findViewById(R.id.tvTitleCollapsed4th);
        collapsedFifthTitle = findViewById(R.id.tvTitleCollapsed5th);
        // Only the library's collapsed title starts in place. The deeper ones wait off to the
        // right and transparent.
        collapsedSecondTitle.animate().translationX(screenWidth).alpha(0f).start();
        collapsedThirdTitle.animate().translationX(screenWidth).alpha(0f).start();
        collapsedFourthTitle.animate().translationX(screenWidth).alpha(0f).start();
        collapsedFifthTitle.animate().translationX(screenWidth).alpha(0f).start();
        secondTitle = findViewById(R.id.tv2ndTitle);
        thirdTitle = findViewById(R.id.tv3rdTitle);
        // The selected state lets these labels marquee-scroll when their layout sets marquee
        // ellipsizing.
        thirdTitle.setSelected(true);
        fourthTitle = findViewById(R.id.tv4thTitle);
        fifthTitle = findViewById(R.id.tv5thTitle);
        fourthTitle.setSelected(true);
        fifthTitle.setSelected(true);
        secondTitle.setTranslationX(screenWidth);
        thirdTitle.setTranslationX(screenWidth);
        fourthTitle.setTranslationX(screenWidth);
        fifthTitle.setTranslationX(screenWidth);
        searchFrame = findViewById(R.id.frameLayoutSearch);
        searchOverlayFrame = findViewById(R.id.frameLayout1Search);
        // Search and settings frames start off to the right and transparent until opened.
        searchFrame.setTranslationX(screenWidth);
        searchFrame.setAlpha(0f);
        searchAppBar = findViewById(R.id.appBarSearch);
        collapsedSearchTitle = findViewById(R.id.tvTitleCollapsedSearch);
        settingsFrame = findViewById(R.id.frameLayoutSettings);
        settingsOverlayFrame = findViewById(R.id.frameLayout1Settings);
        settingsFrame.setTranslationX(screenWidth);
        settingsFrame.setAlpha(0f);
        settingsAppBar = findViewById(R.id.appBarSettings);
        collapsedSettingsTitle = findViewById(R.id.tvTitleCollapsedSettings);
        volumeSeekBar = findViewById(R.id.seekBarV);
        progressSeekBar = findViewById(R.id.seekBar);
        bottomBarSeekBar = findViewById(R.id.seekBarBottomBar);
        // SRC_ATOP tints the bottom bar's progress line and thumb with the colour given.
        bottomBarSeekBar.getProgressDrawable().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);
        bottomBarSeekBar.getThumb().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);
        playPauseButton = findViewById(R.id.play_player);
        nextButton = findViewById(R.id.next_player);
        previousButton = findViewById(R.id.pre_player);
        startTimeText = findViewById(R.id.tvStartTime);
        endTimeText = findViewById(R.id.tvEndTime);
        fileNameText = findViewById(R.id.tvFileName);
        fileNameText.setSelected(true);
        albumNameText = findViewById(R.id.tvAlbumName);
        albumNameText.setSelected(true);
        albumArtImage = findViewById(R.id.albumArt);
        playerRecycler = findViewById(R.id.recyclerViewPlayer);
        albumCard = findViewById(R.id.cardAlbum);
        shuffleCard = findViewById(R.id.cardShuffle);
        shuffleIcon = findViewById(R.id.imShuffle);
        shuffleText = findViewById(R.id.tvShuffle);
        repeatCard = findViewById(R.id.cardRepeat);
        repeatIcon = findViewById(R.id.imRepeat);
        repeatText = findViewById(R.id.tvRepeat);
        addToPlaylistIcon = findViewById(R.id.imAddToPlaylist);
        loveIcon = findViewById(R.id.imLovePlayer);
        playButtonProgress = findViewById(R.id.progressBarPlayBtn);
        playingFileName = findViewById(R.id.playing_file_name);
        playingFileName.setSelected(true);
        playingArtistText = findViewById(R.id.playing_file_artist);
        playingArtistText.setSelected(true);
        playingPlayButton = findViewById(R.id.playing_play_btn);
        playingNextButton = findViewById(R.id.playing_next_btn);
        playingProgress = findViewById(R.id.progressBarPlayingPlayBtn);


        // Bottom navigation selections go to AdsInitListener in mode 0. The same class in mode 1
        // receives the ads SDK's init callback below.
        bottomNavigation.setOnNavigationItemSelectedListener(new AdsInitListener(this, 0));
        // Offsets for labels that leave the header, rewritten by ScrollOffsetListener on scroll.
        // Example: a 2340 px height gives about 169.6 px down. With 1080 px width, integer division
        // gives 18 px right.
        labelOffsetY = (float) (screenHeight / 13.8);
        labelOffsetX = screenWidth / 60;
        labelScaleY = 1.69f;
        labelScaleX = 1.69f;
        fadeAlpha = 0f;

        // Each app bar has its own offset listener. ScrollOffsetListener is the one that rewrites
        // the label offsets above as the library header scrolls.
        appBar.addOnOffsetChangedListener(ScrollOffsetListener.INSTANCE);
        searchAppBar.addOnOffsetChangedListener(SearchAppBarOffsetListener.INSTANCE);
        settingsAppBar.addOnOffsetChangedListener(SettingsAppBarOffsetListener.INSTANCE);

        mainLayout = findViewById(R.id.relativeMain);
        bottomSheetLayout = findViewById(R.id.relativeLayoutBottomSheet);
        dragHandle = findViewById(R.id.imDrag);
        dragHandle.animate().translationY(-50).alpha(0).setDuration(300).start();
        bottomBarLayout = findViewById(R.id.relativeBottomBar);
        seekBarTimeLayout = findViewById(R.id.relativeSeekBarTime);
        nameArtistLayout = findViewById(R.id.linearLayoutNameAndArtist);
        controlsLayout = findViewById(R.id.linearLayout2);
        volumeLayout = findViewById(R.id.constraintLayoutSeekBarV);
        // The player sheet starts collapsed with a 155 dp peek, showing only the mini bar. The
        // second argument of setPeekHeight animates the change.
        playerSheetBehavior = BottomSheetBehavior.from(bottomSheetLayout);
        playerSheetBehavior.setPeekHeight((int) (155 * density), true);
        playerSheetBehavior.E = true;
        playerSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        // The album card starts at 0.19 scale and shifted by (-148 dp, -163 dp), so it sits in the
        // mini bar. collapsePlayer returns it to the same values.
        albumCard.setScaleX(0.19f);
        albumCard.setScaleY(0.19f);
        albumCard.setTranslationX(-(148 * density));
        albumCard.setTranslationY(-(163 * density));
        // The full-player parts start transparent and lower down, each section further than the
        // one before. collapsePlayer uses the same targets, so both collapsed states look the
        // same.
        progressSeekBar.animate().translationY(50 * density).alpha(0).start();
        seekBarTimeLayout.animate().alpha(0).translationY(50 * density * density).start();
        nameArtistLayout.animate().alpha(0).translationY(150 * density).start();
        controlsLayout.animate().alpha(0).translationY(200 * density).start();
        volumeLayout.animate().alpha(0).translationY(250 * density).start();
        addToPlaylistIcon.animate().alpha(0).translationY(300 * density).start();
        addToPlaylistIcon.setColorFilter(Color.GRAY);
        loveIcon.animate().alpha(0).translationY(300 * density).start();
        playerScroll = findViewById(R.id.scPlayer);
        playerScroll.setBackground(ContextCompat.getDrawable(MainActivity.this, R.drawable.gradient2));

        nameArtistLayout.setOnClickListener(new ActionClickListener4(this, 0));
        // The sheet listener is added to the behaviour's callback list unless an equal one is
        // already there.
        SheetStateListener stateListener = new SheetStateListener(this);
        if (!playerSheetBehavior.callbacks.contains(stateListener))
            playerSheetBehavior.callbacks.add(stateListener);
        bottomBarLayout.setOnClickListener(new ControlClickListener(this, 1));
        // ShuffleCheck 1 styles the shuffle button on and 0 styles it off. Any other value keeps
        // the layout's look.
        if (prefs.getInt("ShuffleCheck", 0) == 1) {
            styleButtonOn(shuffleCard, shuffleIcon, shuffleText);
        } else if (prefs.getInt("ShuffleCheck", 0) == 0) {
            styleButtonOff(shuffleCard, shuffleIcon, shuffleText);
        }
        shuffleCard.setOnClickListener(new ActionClickListener4(this, 1));
        // "All" and "One" both style repeat as on, with different icons, and "None" styles it off.
        // Other values keep the layout's defaults.
        switch (prefs.getString("RepeatCheck", "None")) {
            case "All":
                repeatIcon.setImageResource(R.drawable.repeat_all_icon);
                styleButtonOn(repeatCard, repeatIcon, repeatText);
                break;
            case "One":
                repeatIcon.setImageResource(R.drawable.repeat1);
                styleButtonOn(repeatCard, repeatIcon, repeatText);
                break;
            case "None":
                repeatIcon.setImageResource(R.drawable.repeat_all_icon);
                styleButtonOff(repeatCard, repeatIcon, repeatText);
                break;
        }
        repeatCard.setOnClickListener(RepeatToggleListener.INSTANCE);
        if (prefs.getInt("ShuffleCheck", 0) == 1) {
            styleButtonOn(shuffleCard, shuffleIcon, shuffleText);
        }
        addToPlaylistIcon.setOnClickListener(new ControlClickListener(this, 2));
        loveIcon.setColorFilter(Color.GRAY);
        loveIcon.setOnClickListener(new ActionClickListener4(this, 2));
        progressSeekBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        progressSeekBar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        // The first seek updater runs one second after creation. onDestroy removes it through this
        // field.
        seekUpdater = new PlaybackTask(this, 0);
        MusicService.handler.postDelayed(seekUpdater, 1000);
        volumeSeekBar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        volumeSeekBar.getThumb().setColorFilter(Color.parseColor("#F4F2F2"), PorterDuff.Mode.SRC_ATOP);
        progressSeekBar.setOnTouchListener(new CardTouchListener(albumCard, progressSeekBar));
        progressSeekBar.setOnSeekBarChangeListener(new PlayerSeekListener(this));
        bottomBarSeekBar.setOnSeekBarChangeListener(new ProgressSeekListener(this));
        // The volume slider's range equals the music stream's maximum and it starts at the current
        // volume. dispatchKeyEvent moves it one step per volume key press.
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));

        sortText.setOnClickListener(new ControlClickListener(this, 8));

        // The mediation provider is set before initializeSdk, so the SDK starts with it.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.initializeSdk(this, new AdsInitListener(this, 1));
        editText.setOnClickListener(new ActionClickListener4(this, 3));
        doneText.setOnClickListener(new ControlClickListener(this, 4));
        cancelText.setOnClickListener(SlideOutClickListener.INSTANCE);
        // The player buttons, the mini bar buttons and the back labels all use
        // ActionClickListener4 or ControlClickListener. The mode number passed with this activity
        // picks each button's action inside those classes.
        playPauseButton.setOnClickListener(new ActionClickListener4(this, 5));
        playingPlayButton.setOnClickListener(new ControlClickListener(this, 5));
        nextButton.setOnClickListener(new ActionClickListener4(this, 6));
        playingNextButton.setOnClickListener(new ControlClickListener(this, 6));
        previousButton.setOnClickListener(new ActionClickListener4(this, 7));
        backLibraryText.setOnClickListener(new ControlClickListener(this, 7));
        back2ndText.setOnClickListener(new ActionClickListener4(this, 8));
        back3rdText.setOnClickListener(new ControlClickListener(this, 3));
        back4thText.setOnClickListener(new ActionClickListener4(this, 4));
        // Bottom sheet dialog for adding songs to playlists
        playlistDialog = new BottomSheetDialog(this, R.style.BottomSortSheet);

        // Built once here and reused for every add-to-playlist action. It opens full height and
        // expanded, a tap outside does not close it, and the cancel label dismisses it through the
        // shared DismissDialogListener.
        playlistDialog.setContentView(R.layout.add_to_playlists);
        playlistDialog.getBehavior().setPeekHeight(MainActivity.screenHeight, false);
        playlistDialog.getBehavior().B(false);
        playlistDialog.getBehavior().E = false;
        playlistDialog.setCanceledOnTouchOutside(false);
        playlistDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        playlistRecycler = playlistDialog.findViewById(R.id.recyclerViewPlaylist);
        cancelPlaylistText = playlistDialog.findViewById(R.id.tvCancel);
        playlistAddLayout = playlistDialog.findViewById(R.id.playlist_adder_addToPlaylist);

        cancelPlaylistText.setOnClickListener(DismissDialogListener.INSTANCE);

        playlistAddLayout.setOnClickListener(new ControlClickListener(this, 0));
    }

    /**
     * Finishes the setup that onCreate skipped for lack of permission: loads the music, attaches
     * the same eight fragments and binds the service. On denial, or another request code, nothing
     * is loaded or bound, and musicService stays null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                loadMusicFiles(this);
                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = new BackStackRecord(supportFragmentManager);
                LibraryFragment libraryFragment = new LibraryFragment();
                AlbumsFragment albumsFragment = new AlbumsFragment();
                ArtistsFragment artistsFragment = new ArtistsFragment();
                PlaylistsFragment playlistsFragment = new PlaylistsFragment();
                ComposerListFragment composerFragment = new ComposerListFragment();
                SongsFragment songsFragment = new SongsFragment();
                SearchFragment searchFragment = new SearchFragment();
                SettingsFragment settingsFragment = new SettingsFragment();
                fragmentTransaction.replace(R.id.frameLayoutLibrary, libraryFragment);
                fragmentTransaction.replace(R.id.frameLayoutAlbums, albumsFragment);
                fragmentTransaction.replace(R.id.frameLayoutArtists, artistsFragment);
                fragmentTransaction.replace(R.id.frameLayoutPlaylists, playlistsFragment);
                fragmentTransaction.replace(R.id.frameLayoutComposer, composerFragment);
                fragmentTransaction.replace(R.id.frameLayoutSongs, songsFragment);
                fragmentTransaction.replace(R.id.frameLayout1Search, searchFragment);
                fragmentTransaction.replace(R.id.frameLayout1Settings, settingsFragment);
                fragmentTransaction.commit();
                bindService(new Intent(this, MusicService.class), this, BIND_AUTO_CREATE);
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name,
                                   IBinder service) {
        // The service is shared statically; MusicService.activityCallback gets a back reference to
        // this activity.
        musicService = ((MusicService.LocalBinder) service).getService();
        // The service stores the activity as ActivityCallback so it can call back into this
        // screen.
        MusicService.activityCallback = this;
    }

    /**
     * Advances one track. Before the end, the index moves up, the queue drops its head and the new
     * track is prepared. At the end, "All" wraps to track 0 and rebuilds the queue. "None" and
     * "One" also return to track 0 and rebuild the queue, but leave playback stopped, showing the
     * error text if track 0 fails. Any other repeat value does nothing. As in playPrevious,
     * isPlaying decides between keeping seek updates and a paused notification.
     */
    @SuppressLint("SetTextI18n")
    public void playNext() {
        if (MusicService.currentIndex < MusicService.playlist.size() - 1) {
            MusicService.currentIndex++;
            // The queue's head is the song that just became current, so it is removed. Example:
            // playlist [a, b, c] at index 0 with queue [b, c] moves to index 1 with queue [c].
            MusicService.queue.remove(0);
            prepareTrack(this);
            if (MusicService.mediaPlayer != null) {
                if (MusicService.isPlaying) {
                    startSeekUpdate();
                    return;
                }
                musicService.showNotification(this, R.drawable.play_black);
                return;
            }
        } else {
            if (!prefs.getString("RepeatCheck", "None").equals("All")) {
                if (prefs.getString("RepeatCheck", "None").equals("None") | prefs.getString("RepeatCheck", "None").equals("One")) {
                    MusicService.currentIndex = 0;
                    MusicService.queue = new ArrayList<>();
                    // The queue is rebuilt from the whole playlist and then loses its head, the
                    // track now current. Example: [a, b, c] gives queue [b, c].
                    for (int i = 0; i < MusicService.playlist.size(); i++) {
                        MusicService.queue.add(i, MusicService.playlist.get(i));
                    }
                    MusicService.queue.remove(0);
                    prepareTrack(this);
                    if (MusicService.mediaPlayer == null) {
                        Glide.get(this).requestManagerRetriever
                                .get(this)
                                .load(R.drawable.album_art)
                                .into(albumArtImage);
                        fileNameText.setText(MusicService.playlist.get(MusicService.currentIndex).title);
                        albumNameText.setText("File is either corrupt or is of invalid format.");
                        playingFileName.setText(MusicService.playlist.get(MusicService.currentIndex).title);
                        playingArtistText.setText("File is either corrupt or is of invalid format.");
                    }
                    // A stream's notification needs its artwork loaded in the background; local
                    // tracks use the service's own notification.
                    if (isStreaming) {
                        new ArtworkNotificationTask(this, R.drawable.play_black)
                                .execute(new String[]{MusicService.playlist.get(MusicService.currentIndex).path});
                    } else
                        musicService.showNotification(this, R.drawable.play_black);
                    MusicService.playStatus = "notYet";
                    progressSeekBar.setProgress(0);
                    playPauseButton.setImageResource(R.drawable.play_black);
                    playingPlayButton.setImageResource(R.drawable.play_black);
                    if (playerSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        albumCard.animate().scaleX(1).scaleY(1).translationY(0)
                                .setDuration(300)
                                .setInterpolator(new DecelerateInterpolator())
                                .start();
                    }
                    MusicService.isPlaying = false;
                    isPreparing = false;
                }
                // Stopping at the end of the list skips the failure retry below, so a failed track
                // 0 stays showing its error text.
                return;
            }
            MusicService.currentIndex = 0;
            MusicService.queue = new ArrayList<>();
            for (int i = 0; i < MusicService.playlist.size(); i++) {
                MusicService.queue.add(i, MusicService.playlist.get(i));
            }
            MusicService.queue.remove(0);
            prepareTrack(this);
            if (MusicService.mediaPlayer != null) {
                if (MusicService.isPlaying) {
                    startSeekUpdate();
                    return;
                }
                musicService.showNotification(this, R.drawable.play_black);
                return;
            }
        }
        // Only reached when the new track failed to prepare; advancing again skips it, until every
        // track has failed in a row (MusicService.failedInRow).
        if (++MusicService.failedInRow < MusicService.playlist.size()) playNext();
        // Resets the counter on the way back out of each recursive call, so a later run of
        // failures starts counting from zero.
        MusicService.failedInRow = 0;
    }

    /**
     * Play/pause for the player and the mini bar. With no track chosen yet (currentIndex -1), it
     * starts the service, switches shuffle on, shuffles all songs and starts the first one, moving
     * on with playNext if that one fails; with no songs it only shows a toast. With a chosen
     * track, it pauses or resumes the current player, or calls playNext when there is none. The
     * play buttons are animated at the end in every case.
     */
    public void togglePlayPause() {
        if (MusicService.currentIndex == -1) {
            startService(new Intent(this, MusicService.class));
            if (MusicService.allSongs.size() > 0) {
                prefs.edit().putInt("ShuffleCheck", 1).apply();
                // An empty history makes shuffleQueue pick every position at random, with no
                // chosen first song.
                MusicService.indexHistory = new ArrayList<>();
                shuffleQueue(MusicService.allSongs);
                styleButtonOn(shuffleCard, shuffleIcon, shuffleText);
                prepareTrack(this);
                if (MusicService.mediaPlayer == null) {
                    playNext();
                } else {
                    MusicService.mediaPlayer.start();
                    // Unlike playCurrentTrack, this start ignores skipRecentUpdate and always
                    // records the song.
                    addToRecentlyPlayed(this, MusicService.playlist, MusicService.currentIndex);
                    setupEqualizer(this);
                    MusicService.isPlaying = true;
                    registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                    musicService.showNotification(this, R.drawable.pause_icon_black);
                    musicService.attachCompletionListener();
                }
            } else {
                Toast.makeText(this, "No music file to play...", Toast.LENGTH_SHORT).show();
            }
        } else {
            if (MusicService.mediaPlayer == null) {
                playNext();
            } else {
                if (MusicService.isPlaying) {
                    MusicService.mediaPlayer.pause();
                    MusicService.isPlaying = false;
                    if (!isStreaming) {
                        musicService.showNotification(this, R.drawable.play_black);
                    } else {
                        new ArtworkNotificationTask(this, R.drawable.play_black)
                                .execute(new String[]{MusicService.playlist.get(MusicService.currentIndex).path});
                    }
                } else {
                    MusicService.mediaPlayer.start();
                    MusicService.isPlaying = true;
                    if (!isStreaming) {
                        // On resume, the song is recorded again only when it isn't already at the
                        // head of the recently played list, which avoids rewriting the database on
                        // each resume.
                        if (!MusicService.previousPlaylist.get(0).id.equals(MusicService.playlist.get(MusicService.currentIndex).id))
                            addToRecentlyPlayed(this, MusicService.playlist, MusicService.currentIndex);
                        musicService.showNotification(this, R.drawable.pause_icon_black);
                    } else {
                        new ArtworkNotificationTask(this, R.drawable.pause_icon_black)
                                .execute(new String[]{MusicService.playlist.get(MusicService.currentIndex).path});
                    }
                    // Resuming registers the noisy-audio receiver again and attaches the
                    // completion listener to the current player.
                    registerReceiver(MusicService.noisyReceiver, MusicService.noisyFilter);
                    musicService.attachCompletionListener();
                }
            }
        }
        animateControlsOut();
    }

    /**
     * Builds the media notification for a track whose artwork may have to be fetched. The
     * background step returns the saved artwork or reads the embedded picture and saves it. The
     * UI-thread step builds the notification with close, previous, play/pause and next actions and
     * puts the service in the foreground with id 1. The icon given to the constructor appears as
     * the small icon and on the play/pause action.
     */
    public static class ArtworkNotificationTask extends AsyncTask {
        @SuppressLint("StaticFieldLeak")
        public Context context;
        public int icon;

        public ArtworkNotificationTask(Context appContext, int notificationIcon) {
            context = appContext;
            icon = notificationIcon;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String path = (String) objects[0];
            Bitmap artwork;
            // A JPEG saved in the app's private files is used first, so each track's artwork is
            // read from the source at most once after a successful save.
            if (loadSavedAlbumArt(context, path, "JPEG") != null) {
                artwork = loadSavedAlbumArt(context, path, "JPEG");
            } else {
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                try {
                    Map<String, String> headers = new HashMap<>();
                    // The form that takes a header map also accepts network URLs, which lets
                    // streamed paths be read; no headers are sent.
                    mmr.setDataSource(path, headers);
                    byte[] data = mmr.getEmbeddedPicture();
                    // A track without artwork gives null data. The resulting exception is caught
                    // below, and the notification shows no large icon.
                    artwork = BitmapFactory.decodeByteArray(data, 0, data.length);
                } catch (Exception e) {
                    e.printStackTrace();
                    artwork = null;
                } finally {
                    // Released whether or not the path could be opened.
                    try { mmr.release(); } catch (IOException ignored) { }
                }
                if (artwork != null) {
                    // Only artwork that decoded is saved, so a failed read is tried again next
                    // time.
                    saveAlbumArt(context, artwork, path, "JPEG");
                }
            }
            return artwork;
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap artwork = (Bitmap) o;
            MusicService service = MainActivity.musicService;
            // If no player exists, one is created from the first playlist entry so that the
            // notification below can still be built.
            if (MusicService.mediaPlayer == null) {
                MusicService.mediaPlayer = MediaPlayer.create(service.getBaseContext(), Uri.parse(MusicService.playlist.get(0).path));
            }
            // The content intent reopens this activity. The four broadcasts share request code 0
            // and the same receiver but differ in action, so each is a separate PendingIntent that
            // NotificationReceiver tells apart by action.
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 0);
            PendingIntent previousIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, NotificationReceiver.class).setAction("actionPrevious"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent playIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, NotificationReceiver.class).setAction("actionPlay"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent nextIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, NotificationReceiver.class).setAction("actionNext"), PendingIntent.FLAG_UPDATE_CURRENT);
            PendingIntent closeIntent = PendingIntent.getBroadcast(context, 0,
                    new Intent(context, NotificationReceiver.class).setAction("actionClose"), PendingIntent.FLAG_UPDATE_CURRENT);
            if (MusicService.mediaPlayer != null) {
                NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "channel1");
                builder.mNotification.icon = icon;
                builder.setLargeIcon(artwork);
                builder.setContentTitle(MusicService.playlist.get(MusicService.currentIndex).title);
                builder.setContentText(MusicService.playlist.get(MusicService.currentIndex).artist);
                builder.addAction(R.drawable.close_icon, "close", closeIntent);
                builder.addAction(R.drawable.backward_black, "Previous", previousIntent);
                // The play/pause action uses this task's icon, so it shows pause while playing and
                // play while paused.
                builder.mActions.add(new NotificationCompat.Action(icon, "playPause", playIntent));
                builder.addAction(R.drawable.forward_black, "Next", nextIntent);
                builder.mShowWhen = false;
                builder.mContentIntent = contentIntent;
                // MediaStyle is linked to the service's media session token, and the style and
                // builder are set to refer to each other.
                MediaStyle style = new MediaStyle();
                style.mToken = service.mediaSession.getSessionToken();
                if (builder.mStyle != style) {
                    builder.mStyle = style;
                    style.setBuilder(builder);
                }
                // FLAG_ONLY_ALERT_ONCE keeps repeated updates from alerting again.
                builder.mPriority = Notification.PRIORITY_HIGH;
                builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
                builder.mVisibility = Notification.VISIBILITY_PUBLIC;
                // Posting again under id 1 replaces the current notification, so each update keeps
                // a single notification.
                service.startForeground(1, builder.build());
            }
        }

    }

    /**
     * Posts DelayedTask in mode 0 to run after 500 ms on the shared handler.
     */
    public static void refreshPlayerDelayed(Context context) {
        MusicService.handler.postDelayed(new DelayedTask(context, 0), 500);
    }

    /**
     * Saves bitmap as a JPEG at quality 100 in the app's private files, unless a saved copy
     * already exists. The file name is the path's last segment plus "." and format; e.g.
     * "/storage/Music/song.mp3" with "JPEG" becomes "song.mp3.JPEG". The existence check looks for
     * the "JPEG" name whatever format is passed. Write errors are printed and leave no file, or a
     * partial one.
     */
    public static void saveAlbumArt(Context context, Bitmap bitmap, String path, String format) {
        if (loadSavedAlbumArt(context, path, "JPEG") == null) {
            String fileName = path + '.' + format;
            fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
            try {
                FileOutputStream fos = context.openFileOutput(fileName, MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fades the album line out over 200 ms, then PlayerUpdateRunnable in mode 0 runs when the fade
     * ends.
     */
    @SuppressLint("SetTextI18n")
    public static void showTrackInfo(Context context) {
        TextFadeHelper.fadeTo(albumNameText, 0.0f, 200);
        MusicService.handler.postDelayed(new PlayerUpdateRunnable(context, 0), 200);
    }

    /**
     * Shows MusicService.queue in the player's list with a new QueueAdapter, so call it again
     * after the queue list is replaced.
     */
    public static void updateQueueList(Context context) {
        Log.i("CheckCalling", "setList");
        playerRecycler.setAdapter(new QueueAdapter(context, MusicService.queue));
        LayoutUtils.setupLayoutManager(LinearLayoutManager.VERTICAL, false, playerRecycler);
    }

    /**
     * Rebuilds the equalizer rows in SettingsFragment.equalizerBandsLayout and, while a player
     * exists, a new Equalizer on its audio session. Without a player it draws 5 rows over a
     * -1500..1500 range and changes no sound. Each row is a slider between minimum and maximum dB
     * labels, plus a frequency label. Slider positions come from the stored values of the current
     * preset, and an unknown preset leaves them at 0. When the "Equalizer" setting is on, the rows
     * are coloured, band levels are applied and the frequency labels are filled in; otherwise the
     * rows are grey and the frequency labels stay empty.
     */
    @SuppressLint("SetTextI18n")
    public static void setupEqualizer(Context context) {
        short minEQLevel;
        short maxEQLevel;
        short bands;
        // Old rows are removed first, because this runs on every track start and on every preset
        // change.
        SettingsFragment.equalizerBandsLayout.removeAllViews();
        if (MusicService.mediaPlayer != null) {
            // The previous player's equalizer is released before it is replaced, so none piles up.
            if (equalizer != null) equalizer.release();
            // Priority 0 on the current player's session, so the effect follows the track now
            // loaded.
            equalizer = new Equalizer(0, MusicService.mediaPlayer.getAudioSessionId());
            if (prefs.getBoolean("Equalizer", false)) {
                equalizer.setEnabled(true);
            }
            // Get the number of frequency bands for this equalizer engine
            bands = equalizer.getNumberOfBands();
            // Get the lower output frequency range
            minEQLevel = equalizer.getBandLevelRange()[0];
            // Get the upper output frequency range
            maxEQLevel = equalizer.getBandLevelRange()[1];
        } else {
            // Fallback range and band count, so the settings screen still shows sliders before
            // anything plays.
            minEQLevel = -1500;
            maxEQLevel = 1500;
            bands = 5;
        }

        for (short band = 0; band < bands; band++) {
            // Frequency header for each slider in the sequence
            TextView freqTextView = new TextView(context);
            freqTextView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            freqTextView.setGravity(Gravity.CENTER_HORIZONTAL);

            // Row container to hold the minimum dB TextView, SeekBar and maximum dB TextView
            LinearLayout seekBarRow = new LinearLayout(context);
            seekBarRow.setOrientation(LinearLayout.HORIZONTAL);
            seekBarRow.setPadding(0, 20, 0, 0);

            // Min dB TextView
            TextView minDbTextView = new TextView(context);
            minDbTextView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            // Levels are in millibels, and integer division by 100 gives dB: -1500 shows as "-15
            // dB".
            minDbTextView.setText((minEQLevel / 100) + " dB");

            // Max dB TextView
            TextView maxDbTextView = new TextView(context);
            maxDbTextView.setLayoutParams(
                    new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));
            maxDbTextView.setText((maxEQLevel / 100) + " dB");

            // SeekBar
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.weight = 1;
            SeekBar bar = new SeekBar(context);
            bar.setLayoutParams(layoutParams);
            // The slider runs 0..max-min, so progress p means band level min + p. With -1500..1500
            // the range is 3000, and the default of levelRange / 2 = 1500 maps to a level of 0.
            int levelRange = maxEQLevel - minEQLevel;
            bar.setMax(levelRange); // set range
            // Stored values are keyed by preset and band number, e.g. "BandsValueBass0". "R&B"
            // uses "RB", and "Custom" uses "BandsValue" alone. A missing value starts the slider
            // in the middle.
            switch (prefs.getString("EQPreset", "preset")) {
                case "Bass":
                    bar.setProgress(prefs.getInt("BandsValueBass" + band, levelRange / 2));
                    break;
                case "Rock":
                    bar.setProgress(prefs.getInt("BandsValueRock" + band, levelRange / 2));
                    break;
                case "Vocal":
                    bar.setProgress(prefs.getInt("BandsValueVocal" + band, levelRange / 2));
                    break;
                case "R&B":
                    bar.setProgress(prefs.getInt("BandsValueRB" + band, levelRange / 2));
                    break;
                case "Treble":
                    bar.setProgress(prefs.getInt("BandsValueTreble" + band, levelRange / 2));
                    break;
                case "Custom":
                    bar.setProgress(prefs.getInt("BandsValue" + band, levelRange / 2));
                    break;
            }
            // Add elements to row
            seekBarRow.addView(minDbTextView);
            seekBarRow.addView(bar);
            seekBarRow.addView(maxDbTextView);
            SettingsFragment.equalizerBandsLayout.addView(seekBarRow);

            // Add Center freq TextView
            SettingsFragment.equalizerBandsLayout.addView(freqTextView);

            // Set progress in TextViews/SeekBar to default and current EQ settings
            minDbTextView.setTextColor(Color.GRAY);
            maxDbTextView.setTextColor(Color.GRAY);
            if (prefs.getBoolean("Equalizer", false)) {
                bar.getProgressDrawable().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);
                bar.getThumb().setColorFilter(Color.parseColor("#DD3030"), PorterDuff.Mode.SRC_ATOP);

                freqTextView.setTextColor(Color.parseColor("#DD3030"));
                minDbTextView.setTextColor(Color.parseColor("#DD3030"));
                maxDbTextView.setTextColor(Color.parseColor("#DD3030"));
                if (MusicService.mediaPlayer != null & equalizer != null) {
                    // getCenterFreq reports milliHertz, so dividing by 1000 gives Hz.
                    freqTextView.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
                    switch (prefs.getString("EQPreset", "preset")) {
                        case "Bass":
                            // A stored slider position plus the range minimum gives the band
                            // level. Example: 2000 with a minimum of -1500 gives 500 mB, i.e. +5
                            // dB.
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValueBass" + band, levelRange / 2) + minEQLevel));
                            break;
                        case "Rock":
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValueRock" + band, levelRange / 2) + minEQLevel));
                            break;
                        case "Vocal":
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValueVocal" + band, levelRange / 2) + minEQLevel));
                            break;
                        case "R&B":
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValueRB" + band, levelRange / 2) + minEQLevel));
                            break;
                        case "Treble":
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValueTreble" + band, levelRange / 2) + minEQLevel));
                            break;
                        case "Custom":
                            equalizer.setBandLevel(band, (short) (prefs.getInt("BandsValue" + band, levelRange / 2) + minEQLevel));
                            break;
                    }
                }
            } else {
                bar.getProgressDrawable().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                bar.getThumb().setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
            }
            // Copies for the listener below, which needs values that don't change.
            short finalMinEQLevel = minEQLevel;
            int finalBand = band;
            // The listener is attached after setProgress, so loading the stored values does not
            // fire it.
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean byUser) {
                    // A slider move applies the level live when enabled and is saved under the
                    // Custom key for this band. If a named preset was active, it switches the
                    // preset to "Custom", recolours the preset cards and rebuilds all rows, which
                    // read the stored Custom values, this one included.
                    if (prefs.getBoolean("Equalizer", false)) {
                        if (MusicService.mediaPlayer != null & equalizer != null)
                            equalizer.setBandLevel((short) finalBand, (short) (finalMinEQLevel + progress));
                    }
                    // Adding a short to a string prints its number, so the key matches the
                    // "BandsValue" + band keys read above.
                    prefs.edit().putInt("BandsValue" + (short) finalBand, (short) progress).apply();
                    if (!prefs.getString("EQPreset", "preset").equals("Custom")) {
                        SettingsFragment.cardCustom.setCardBackgroundColor(Color.parseColor("#DD3030"));
                        SettingsFragment.customLabel.setTextColor(Color.WHITE);
                        SettingsFragment.cardBass.setCardBackgroundColor(Color.WHITE);
                        SettingsFragment.bassLabel.setTextColor(Color.GRAY);
                        SettingsFragment.cardRock.setCardBackgroundColor(Color.WHITE);
                        SettingsFragment.rockLabel.setTextColor(Color.GRAY);
                        SettingsFragment.cardRB.setCardBackgroundColor(Color.WHITE);
                        SettingsFragment.rbLabel.setTextColor(Color.GRAY);
                        SettingsFragment.cardVocal.setCardBackgroundColor(Color.WHITE);
                        SettingsFragment.vocalLabel.setTextColor(Color.GRAY);
                        SettingsFragment.cardTreble.setCardBackgroundColor(Color.WHITE);
                        SettingsFragment.trebleLabel.setTextColor(Color.GRAY);
                        StringPrefs.saveString(prefs, "EQPreset", "Custom");
                        // The rebuild replaces the bar being dragged. Because the preset is now
                        // "Custom", later moves only save and apply and do not rebuild again.
                        setupEqualizer(context);
                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
        }
    }

    /**
     * Off style: light card with icon and text in the accent colour. styleButtonOn below is the
     * inverse: accent card with white icon and text.
     */
    public static void styleButtonOff(CardView cardView, ImageView imageView, TextView textView) {
        cardView.setCardBackgroundColor(Color.parseColor("#F4F2F2"));
        imageView.setColorFilter(Color.parseColor("#DD3030"));
        textView.setTextColor(Color.parseColor("#DD3030"));
    }

    public static void styleButtonOn(CardView cardView, ImageView imageView, TextView textView) {
        cardView.setCardBackgroundColor(Color.parseColor("#DD3030"));
        imageView.setColorFilter(Color.WHITE);
        textView.setTextColor(Color.WHITE);
    }

    /**
     * Draws random indices in 0..size-1 until it finds one not in MusicService.indexHistory,
     * records it and returns it. The loop ends only while an unused index exists, so callers make
     * at most size picks after a reset. Example: size 4 with history [2, 0] keeps drawing until it
     * gets 1 or 3. The last pick of a full shuffle takes about size draws on average.
     */
    public static int pickRandomIndex(ArrayList<SongItem> list) {
        int length = list.size();
        int index = (int) (Math.random() * length);
        while (MusicService.indexHistory.contains(index)) {
            index = (int) (Math.random() * length);
        }
        MusicService.indexHistory.add(index);
        return index;
    }

    /**
     * Posts AnimationTask with both frames to run after 200 ms.
     */
    public static void animateFrames(FrameLayout currentFrame, FrameLayout newFrame) {
        MusicService.handler.postDelayed(new AnimationTask(currentFrame, newFrame), 200);
    }

    /**
     * Lists PlaylistsFragment.songsForCovers in PlaylistViewFragment's list with a new adapter,
     * after loadSongsFromDb or a sheet has filled it.
     */
    public static void showPlaylistsList(Context context) {
        LayoutUtils.setupLayoutManager(LinearLayoutManager.VERTICAL, false, PlaylistViewFragment.playlistRecycler);
        PlaylistViewFragment.playlistRecycler.setAdapter(new PlaylistItemAdapter(context, PlaylistsFragment.songsForCovers));
    }

    /**
     * Formats seconds as minutes and two-digit seconds. Example: 65 gives "1:05", 600 gives
     * "10:00" and 3725 gives "62:05". Minutes are not wrapped into hours.
     */
    public static String formatTime(int durationInSecond) {
        String sec = String.valueOf((durationInSecond) % 60);
        String mins = String.valueOf((durationInSecond) / 60);
        String plainTime = mins + ":" + sec;
        String paddedTime = mins + ":0" + sec;
        return sec.length() == 1 ? paddedTime : plainTime;
    }

    /**
     * Same result as formatTime for non-negative input: 9 gives "0:09" and 10 gives "0:10", since
     * only seconds of 10 or more go without the added 0.
     */
    public static String formatTimeSimple(int timeInSeconds) {
        int seconds = timeInSeconds % 60;
        int minutes = timeInSeconds / 60;
        String minutesNoZero = minutes + ":" + seconds;
        String fullMinutes = minutes + ":" + 0 + seconds;
        return seconds > 9 ? minutesNoZero : fullMinutes;
    }

    /**
     * Replaces PlaylistsFragment.songsForCovers with every row of the database named name. The
     * eleven columns are read in the order insertSongRecord writes them, and the last SongItem
     * argument is null, as in loadMusicFiles.
     */
    public static void loadSongsFromDb(Context context, String name) {
        SongDatabase sdb = new SongDatabase(context, name);
        PlaylistsFragment.songsForCovers = new ArrayList<>();
        Cursor cursor = sdb.getSongs();
        while (cursor.moveToNext()) {
            SongItem item = new SongItem(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10), null);
            PlaylistsFragment.songsForCovers.add(item);
        }
    }

    // Hides the soft keyboard
    public static void hideKeyboard(Context context, EditText editText) {
        // The token of the window that holds editText tells the input method which window's
        // keyboard to close.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * Loads the saved artwork for path: the path's last segment plus "." and format, opened from
     * the app's private files. A missing file throws, the exception is printed, and null comes
     * back. That null is how callers tell that nothing is saved yet.
     */
    public static Bitmap loadSavedAlbumArt(Context context, String path, String format) {
        String fileName = path + '.' + format;
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
        Bitmap bitmap = null;
        try {
            FileInputStream fis = context.openFileInput(fileName);
            bitmap = BitmapFactory.decodeStream(fis);
            fis.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * Shrinks the button to 0.8 at half alpha over 100 ms, and ImageAnimRunnable in mode 0 runs
     * when that ends. Nothing happens while no player exists.
     */
    public static void pulseImage(ImageView button) {
        if (MusicService.mediaPlayer != null) {
            button.animate().scaleY(0.8f).scaleX(0.8f).alpha(0.5f).setDuration(100).start();
            MusicService.handler.postDelayed(new ImageAnimRunnable(button, 0), 100);
        }
    }

    /**
     * Starts list[index]. The service is started when nothing has played yet. With shuffle off,
     * playlist becomes a copy of list and queue drops every song up to and including index; e.g.
     * [a, b, c, d] at index 1 leaves queue [c, d]. With shuffle on, that song goes first in a new
     * shuffle and currentIndex becomes 0. DelayedTask in mode 2 runs after 100 ms. Any other
     * ShuffleCheck value leaves the playlist as it was, with only currentIndex changed.
     */
    public static void playSongAt(Context context, ArrayList<SongItem> list, int index) {
        if (MusicService.currentIndex == -1) {
            Intent serviceIntent = new Intent(context, MusicService.class);
            context.startService(serviceIntent);
        }
        MusicService.currentIndex = index;
        if (prefs.getInt("ShuffleCheck", 0) == 0) {
            MusicService.playlist = new ArrayList<>();
            MusicService.queue = new ArrayList<>();
            MusicService.playlist.addAll(0, list);
            MusicService.queue.addAll(0, list);
            for (int i = 0; i <= index; i++)
                MusicService.queue.remove(0);
        } else if (prefs.getInt("ShuffleCheck", 0) == 1) {
            MusicService.indexHistory = new ArrayList<>();
            // A one-entry history tells shuffleQueue to put this song first.
            MusicService.indexHistory.add(index);
            shuffleQueue(list);
        }
        MusicService.handler.postDelayed(new DelayedTask(context, 2), 100);
    }

    /**
     * Fades both play buttons out while shrinking them, and PlayerAnimRunnable.UPDATE_PLAY_BUTTON
     * runs when the 200 ms fade ends. Without a player nothing is animated.
     */
    public void animateControlsOut() {
        if (MusicService.mediaPlayer != null) {
            playPauseButton.animate().scaleX(0.8f).scaleY(0.8f).alpha(0).setDuration(200).start();
            playingPlayButton.animate().scaleX(0.8f).scaleY(0.8f).alpha(0).setDuration(200).start();
            MusicService.handler.postDelayed(PlayerAnimRunnable.UPDATE_PLAY_BUTTON, 200);
        }
    }

    /**
     * Posts PlaybackTask in mode 3 after 100 ms. onCreate starts it in mode 0.
     */
    public void startSeekUpdate() {
        MusicService.handler.postDelayed(new PlaybackTask(MainActivity.this, 3), 100);
    }

    /**
     * Returns to the library from any top-level tab. The library frame slides in from a quarter
     * screen to the left, and every other content frame slides off to the right. Sort and edit
     * labels, the back button and the header labels return to their library positions. FragCheck
     * becomes "Library". LibraryFragment.loadBarItems runs first, so the library's items are
     * reloaded before it slides in.
     */
    @SuppressLint("SetTextI18n")
    public void showLibrary() {
        LibraryFragment.loadBarItems(this);

        libraryFrame.setTranslationX(-screenWidth / 4);
        libraryFrame.animate().translationX(0)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        albumsFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        artistsFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        cloudFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        composerFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        playlistsFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        songsFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        detailFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        loadMoreFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        contentFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        TranslationAnimator.animateTranslationX(density, 100.0f, sortText.animate(), 200);
        LabelSlideAnimator.slideTo(editText, 0, 200);
        backButton.animate().alpha(0).scaleX(0.5f).scaleY(0.5f)
                .setDuration(200)
                .start();
        FadeAnimator.fadeAndStart(backLibraryText.animate().translationY(labelOffsetY).translationX(labelOffsetX).scaleY(labelScaleY).scaleX(labelScaleX), fadeAlpha, 200);
        secondTitle.animate().translationX(screenWidth).setDuration(200).start();
        FadeAnimator.fadeAndStart(titleText.animate().translationY(0).translationX(0).scaleX(1).scaleY(1), 1, 200);
        collapsedLibraryTitle.setText("Library");
        FadeAnimator.fadeAndStart(collapsedLibraryTitle.animate().translationX(0), fadeAlpha, 200);
        SlideFadeHelper.animateTranslationAndAlpha(collapsedSecondTitle.animate(), screenWidth, 0, 200);
        // HeaderAnimRunnable.HIDE runs when the 200 ms slide ends.
        MusicService.handler.postDelayed(HeaderAnimRunnable.HIDE, 200);
        StringPrefs.saveString(prefs, "FragCheck", "Library");
    }

    /**
     * Volume keys also move the volume slider by one step while music plays, on each key-down (as
     * the system volume moves), not again on the key-up. SeekBar clamps the value to 0..max. The
     * event still goes to super, so the system volume changes as well.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                if (event.getAction() == KeyEvent.ACTION_DOWN && MusicService.mediaPlayer != null && MusicService.mediaPlayer.isPlaying()) {
                    volumeSeekBar.setProgress(volumeSeekBar.getProgress() + 1);
                }
                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                if (event.getAction() == KeyEvent.ACTION_DOWN && MusicService.mediaPlayer != null && MusicService.mediaPlayer.isPlaying()) {
                    volumeSeekBar.setProgress(volumeSeekBar.getProgress() - 1);
                }
                break;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Returns from a second-level screen to its tab. FragCheck picks the frame that slides back in
     * from a quarter screen to the left, and is then set to that tab: album view to Albums, artist
     * view to Artists, composer view to Composers, playlist view to Playlists, and the online and
     * load-more states to Cloud. detailFrame and loadMoreFrame slide away, and the header goes
     * back to the second level. Unlike navigateBackFromAlbumView, this queues no back-stack pop.
     */
    @SuppressLint("SetTextI18n")
    public void navigateBackToList() {
        if (prefs.getString("FragCheck", "Songs").equals("AlbumView")) {
            albumsFrame.setTranslationX(-screenWidth / 4);
            albumsFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            LabelSlideAnimator.slideTo(sortText, 0, 200);
            prefs.edit().putString("FragCheck", "Albums").apply();
        } else if (prefs.getString("FragCheck", "Songs").equals("ArtistView")) {
            artistsFrame.setTranslationX(-screenWidth / 4);
            artistsFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            prefs.edit().putString("FragCheck", "Artists").apply();
        } else if (prefs.getString("FragCheck", "Songs").equals("ComposerView")) {
            composerFrame.setTranslationX(-screenWidth / 4);
            TranslationAnimator.animateTranslationX(density, 100.0f, sortText.animate(), 200);
            composerFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            prefs.edit().putString("FragCheck", "Composers").apply();
        } else if (prefs.getString("FragCheck", "Songs").equals("PlaylistView")) {
            // Leaving a playlist view ends playlist mode, slides done and cancel out, shows the
            // back button and slides the edit label out.
            inPlaylistMode = false;
            TranslationAnimator.animateTranslationX(density, 100.0f, doneText.animate(), 200);
            TranslationAnimator.animateTranslationX(density, -100.0f, cancelText.animate(), 200);
            backButton.animate().translationX(0).alpha(1).setDuration(200).start();
            playlistsFrame.setTranslationX(-screenWidth / 4);
            playlistsFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            TranslationAnimator.animateTranslationX(density, 100.0f, editText.animate(), 200);
            prefs.edit().putString("FragCheck", "Playlists").apply();
        } else if (prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") | prefs.getString("FragCheck", "Songs").equals("ArtistAlbumsOnline") | prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbums") | prefs.getString("FragCheck", "Songs").equals("LoadMoreArtists") | prefs.getString("FragCheck", "Songs").equals("LoadMoreRecent")) {
            cloudFrame.setTranslationX(-screenWidth / 4);
            cloudFrame.animate().translationX(0)
                    .setInterpolator(new DecelerateInterpolator())
                    .setDuration(200)
                    .start();
            prefs.edit().putString("FragCheck", "Cloud").apply();
        }
        detailFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        loadMoreFrame.animate().translationX(screenWidth)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(200)
                .start();
        FadeAnimator.fadeAndStart(backLibraryText.animate().translationY(0).translationX(0).scaleY(1).scaleX(1), 1, 200);
        back2ndText.animate().translationY(labelOffsetY).translationX(labelOffsetX).scaleY(labelScaleY).scaleX(labelScaleX)
                .alpha(0)
                .setDuration(200)
                .start();
        FadeAnimator.fadeAndStart(secondTitle.animate().translationY(0).translationX(0).scaleX(1).scaleY(1), 1, 200);
        thirdTitle.animate().translationX(screenWidth).setDuration(200).start();
        // Reads the value just written, so the collapsed title names the tab that is now showing.
        // A state not listed keeps the old text.
        switch (prefs.getString("FragCheck", "Songs")) {
            case "Cloud":
                collapsedSecondTitle.setText("Cloud");
                break;
            case "Songs":
                collapsedSecondTitle.setText("Songs");
                break;
            case "Playlists":
                collapsedSecondTitle.setText("Playlists");
                break;
            case "Composers":
                collapsedSecondTitle.setText("Composers");
                break;
            case "Artists":
                collapsedSecondTitle.setText("Artists");
                break;
            case "Albums":
                collapsedSecondTitle.setText("Albums");
                break;
        }
        FadeAnimator.fadeAndStart(collapsedSecondTitle.animate().translationX(0), fadeAlpha, 200);
        SlideFadeHelper.animateTranslationAndAlpha(collapsedThirdTitle.animate(), screenWidth, 0, 200);
        MusicService.handler.postDelayed(TitleAnimRunnable.HIDE, 200);
    }

    /**
     * Puts the collapsed layout back: mini bar and navigation in place, main layout at full scale,
     * album card back to its small corner spot, and the full-player sections faded and lowered by
     * the same amounts onCreate uses. MainActivityTask in mode 0 runs when the 200 ms animations
     * end. The sheet state itself is not changed here.
     */
    public void collapsePlayer() {
        bottomBarLayout.animate().translationY(0).translationX(0).alpha(1).setDuration(200).start();
        mainLayout.animate().scaleX(1).scaleY(1).translationY(0)
                .setDuration(200).start();
        bottomNavigation.animate()
                .translationY(0)
                .setDuration(200)
                .start();
        dragHandle.animate().translationY(-50 * density).alpha(0).setDuration(300).start();
        albumCard.animate().scaleX(0.19f).scaleY(0.19f).translationX(-(148 * density)).translationY(-(163 * density)).setDuration(200).setInterpolator(new DecelerateInterpolator()).start();
        progressSeekBar.animate().translationY(50 * density).alpha(0).setDuration(100).start();
        seekBarTimeLayout.animate().alpha(0).translationY(50 * density * density).setDuration(100).start();
        nameArtistLayout.animate().alpha(0).translationY(150 * density).setDuration(100).start();
        controlsLayout.animate().alpha(0).translationY(200 * density).setDuration(100).start();
        volumeLayout.animate().alpha(0).translationY(250 * density).setDuration(100).start();
        addToPlaylistIcon.animate().alpha(0).translationY(300 * density).setDuration(100).start();
        loveIcon.animate().alpha(0).translationY(300 * density).setDuration(100).start();
        MusicService.handler.postDelayed(new MainActivityTask(this, 0), 200);
    }

    /**
     * Removes the repeating seek updater, unbinds from the service and resets navigation flags and
     * "FragCheck", so the next launch starts from the library.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the updater would keep running on the service's handler after the activity
        // is gone.
        MusicService.handler.removeCallbacks(seekUpdater);
        // Bound only with read permission, and then connected; a started service keeps playing.
        if (musicService != null) unbindService(this);
        StringPrefs.saveString(prefs, "FragCheck", "Library");
        isResumedOnce = false;
        inPlaylistMode = false;
        backEnabled = true;
        settingsOpen = false;
        libraryOpen = false;
    }

    /**
     * Shows a pending interstitial if it has loaded. playStatus becomes "resumed", or "resumed1"
     * on the first resume after creation when a track has been chosen. That first resume starts
     * the service again and sets both play buttons from the player's state, then refreshes the
     * track info. stopOnClose is true while the activity is in the foreground; onPause sets it
     * back to false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adShowPending) {
            if (interstitialAd.isReady()) {
                interstitialAd.showAd();
            }
        }
        MusicService.playStatus = "resumed";
        if (!isResumedOnce & MusicService.currentIndex != -1) {
            MusicService.playStatus = "resumed1";
            if (MusicService.mediaPlayer != null) {
                Intent serviceIntent = new Intent(this, MusicService.class);
                startService(serviceIntent);
                int icon;
                if (MusicService.mediaPlayer.isPlaying())
                    icon = R.drawable.pause_icon_black;
                else icon = R.drawable.play_black;
                playPauseButton.setImageResource(icon);
                playingPlayButton.setImageResource(icon);
            }
            showTrackInfo(this);
        }
        MusicService.stopOnClose = true;
        isResumedOnce = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        musicService = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so stopOnClose is true only between a resume and the next pause.
        MusicService.stopOnClose = false;
    }

    /**
     * Reloads the song lists from MediaStore. Column indices below follow the projection order. A
     * file is kept only when its name ends in one of the listed extensions (case-sensitive),
     * contains neither "AUD-" nor "-WA", and IS_MUSIC is "1". allSongs gets every kept song. albumList,
     * artists and composerList get only the first song seen for each album, artist or composer, skipping
     * nulls. A null cursor leaves all four lists empty.
     */
    public void loadMusicFiles(Context context) {
        MusicService.albumList = new ArrayList<>();
        MusicService.artists = new ArrayList<>();
        MusicService.composerList = new ArrayList<>();
        MusicService.allSongs = new ArrayList<>();

        ArrayList<String> seenAlbums = new ArrayList<>(); // Albums List
        ArrayList<String> seenArtists = new ArrayList<>(); // Artists List
        ArrayList<String> seenComposers = new ArrayList<>(); // Composers List
        // Queries every audio entry with no filter or sort order; all filtering happens in the
        // loop below.
        Uri uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Audio.Media.TRACK,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.DATE_ADDED,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.YEAR,
                MediaStore.Audio.Media.COMPOSER,
                MediaStore.Audio.Media.IS_MUSIC,};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String track = cursor.getString(0);
                String path = cursor.getString(1);
                String title = cursor.getString(2);
                String artist = cursor.getString(3);
                String album = cursor.getString(4);
                String duration = cursor.getString(5);
                String dateAdded = cursor.getString(6);
                String id = cursor.getString(7);
                String year = cursor.getString(8);
                String composer = cursor.getString(9);
                String isMusic = cursor.getString(10);
                String fileName = path;
                // Filters use only the last path segment. Example: "/Music/song.flac" marked as
                // music is kept, while "/Music/AUD-01.mp3" and "/Music/Song.MP3" are not.
                fileName = fileName.substring(fileName.lastIndexOf("/") + 1);
                boolean hasAudioExtension = fileName.endsWith(".mp3") | fileName.endsWith(".pcm") | fileName.endsWith(".midi") | fileName.endsWith(".amr") | fileName.endsWith(".ac3") | fileName.endsWith(".ape") | fileName.endsWith(".acc") | fileName.endsWith(".ra") | fileName.endsWith(".mp2") | fileName.endsWith(".vqf") | fileName.endsWith(".3ga") | fileName.endsWith(".asf") | fileName.endsWith(".aiff") | fileName.endsWith(".ogg") | fileName.endsWith(".wma") | fileName.endsWith(".flac") | fileName.endsWith(".alac") | fileName.endsWith(".wma") | fileName.endsWith(".m4a") | fileName.endsWith(".wav") | fileName.endsWith(".aac");
                boolean notAudFile = !fileName.contains("AUD-");
                if (!fileName.contains("-WA") & hasAudioExtension & notAudFile) {
                    if (isMusic != null) {
                        if (isMusic.equals("1")) {
                            // allSongs and the three lists get separate SongItem instances, so no
                            // two lists share an object.
                            SongItem item = new SongItem(track, path, title, artist, album, duration, dateAdded, id, year, composer, isMusic, null);
                            MusicService.allSongs.add(item);
                            if (album != null & !seenAlbums.contains("" + album)) {
                                item = new SongItem(track, path, title, artist, album, duration, dateAdded, id, year, composer, isMusic, null);
                                MusicService.albumList.add(item);
                                seenAlbums.add("" + album);
                            }
                            if (artist != null & !seenArtists.contains("" + artist)) {
                                item = new SongItem(track, path, title, artist, album, duration, dateAdded, id, year, composer, isMusic, null);
                                MusicService.artists.add(item);
                                seenArtists.add("" + artist);
                            }
                            if (composer != null & !seenComposers.contains("" + composer)) {
                                item = new SongItem(track, path, title, artist, album, duration, dateAdded, id, year, composer, isMusic, null);
                                MusicService.composerList.add(item);
                                seenComposers.add("" + composer);
                            }
                        }
                    }
                }
            }
            // The cursor is closed only after every row has been read, which is why the lists are
            // complete when the fragments start.
            cursor.close();
        }

    }

    /**
     * Loads artwork into one ImageView without blocking the UI thread. It uses the saved JPEG if
     * there is one, or else reads and saves the embedded picture. The image gets the bitmap, or
     * the default album drawable when none could be read. The task holds the view and context
     * until it finishes.
     */
    public static class AlbumArtLoadTask extends AsyncTask {
        @SuppressLint("StaticFieldLeak")
        public ImageView albumArt;
        @SuppressLint("StaticFieldLeak")
        public Context context;

        public AlbumArtLoadTask(Context appContext, ImageView view) {
            albumArt = view;
            context = appContext;
        }

        @Override
        public Object doInBackground(Object[] objects) {
            String path = (String) objects[0];
            // Returning the saved copy skips opening the source, which may be a stream.
            if (loadSavedAlbumArt(context, path, "JPEG") != null) {
                return loadSavedAlbumArt(context, path, "JPEG");
            }
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();
            Bitmap artwork = null;
            try {
                Map<String, String> headers = new HashMap<>();
                mmr.setDataSource(path, headers);
                byte[] data = mmr.getEmbeddedPicture();
                // Null data, for a file without artwork, ends up in the catch below and leaves
                // artwork null.
                artwork = BitmapFactory.decodeByteArray(data, 0, data.length);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Released whether or not the path could be opened.
                try { mmr.release(); } catch (IOException ignored) { }
            }
            // Only a decoded bitmap is saved, so a failed read is tried again next time.
            if (artwork != null) {
                saveAlbumArt(context, artwork, path, "JPEG");
            }
            return artwork;
        }

        @Override
        public void onPostExecute(Object o) {
            Bitmap artwork = (Bitmap) o;
            // A null result, with no saved copy and no readable picture, shows the default
            // drawable rather than leaving the old image.
            if (artwork != null) {
                albumArt.setImageBitmap(artwork);
            } else {
                albumArt.setImageResource(R.drawable.album_art);
            }

        }
    }
}
