/*
 * Runs audio playback as a started and bound service. Its state is kept in static fields that
 * MainActivity, NotificationReceiver and the prepared listeners read and write directly. playlist
 * is the active track list, currentIndex the playing position (-1 before the first play) and queue
 * the tracks after it. skipNext, skipPrevious and advanceTrack move the index, swap the
 * MediaPlayer through resetAndLoad, then either call startPlayback or refresh the notification.
 * Notification buttons come back through NotificationReceiver as an ActionName extra that
 * onStartCommand dispatches. onCreate must run first, since it assigns preferences, where the
 * repeat mode is read.
 */
package com.zenratix.iosmusicapp;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.media.app.NotificationCompat.MediaStyle;

import com.arslan.musicappios.R;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui.ActivityCallback;
import app.ui.CardAnimations;
import app.ui.PlaybackPreparedListener;
import app.ui.TrackInfoPreparedListener;
import app.ui.SongItem;



import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Implements OnCompletionListener so attachCompletionListener can register the service itself on
 * each new player, and a finished track reaches onCompletion and from there advanceTrack.
 */
public class MusicService extends Service implements MediaPlayer.OnCompletionListener{

    //Playlists needed
    public static ArrayList<SongItem> onlineSongs = new ArrayList<>(),onlineAlbums = new ArrayList<>(),onlineArtists = new ArrayList<>(),composerList = new ArrayList<>(),
            playlist = new ArrayList<>(),queue = new ArrayList<>(),previousPlaylist = new ArrayList<>(),latestOnlineSongs = new ArrayList<>();

    public static ArrayList<SongItem> albumList = new ArrayList<>(),albumSongs = new ArrayList<>(),unshuffledPlaylist = new ArrayList<>(),artistAlbumSongs = new ArrayList<>(),artists = new ArrayList<>(),composerAlbumSongs = new ArrayList<>(),
            artistAlbums = new ArrayList<>(),onlineArtistAlbums = new ArrayList<>(),composerSongs = new ArrayList<>(),artistOnlineSongs = new ArrayList<>(),albumArtSongs = new ArrayList<>(),albumByArtistSongs = new ArrayList<>(),allSongs = new ArrayList<>();



    public static String albumName,albumArtist,albumYear,artistAlbumName,artistAlbumArtist,artistAlbumYear,composerAlbumName,composerAlbumArtist,composerAlbumComposer,composerAlbumYear,onlineAlbumName,onlineAlbumArtist,onlineAlbumYear,onlineArtistAlbumName,onlineArtistAlbumArtist,onlineArtistAlbumYear;
    /**
     * Returned from onBind, so a binding client gets this exact service instance through
     * LocalBinder.getService rather than a copy or proxy.
     */
    public IBinder binder = new LocalBinder();


    public static ArrayList<Integer> indexHistory = new ArrayList<>();
    /**
     * Indexes playlist. -1 means nothing has been loaded yet; startPlayback and the "play" action
     * read -1 as a first play and begin at index 0.
     */
    public static int currentIndex = -1;
    /**
     * Tracks that failed to load one after another while skipping. Once every track of the playlist
     * has failed, the skip stops, where repeat "All" would otherwise wrap around for ever.
     */
    public static int failedInRow = 0;
    /**
     * Set to "notYet" whenever a track fails to load or playback stops at the end of the list.
     */
    public static String playStatus = "NotYet";

    public static Handler handler = new Handler();
    /**
     * Decides whether a skip keeps playing the new track or only refreshes the notification.
     * NotificationReceiver also reads it to choose between sending play or pause.
     */
    public static boolean isPlaying = false;
    /**
     * Replaced on every track change through resetAndLoad. It is null after a failed load, and
     * each skip path checks for null to detect an unplayable file.
     */
    public static MediaPlayer mediaPlayer = null;
    /**
     * Cast to MainActivity in onCompletion and onStartCommand, so any object stored here must be a
     * MainActivity; null means no screen updates are made.
     */
    public static ActivityCallback activityCallback;

    public TelephonyManager telephonyManager;
    /**
     * True only while playback is held by a phone call, so the end of a call resumes only what the
     * call itself paused.
     */
    public boolean pausedByCall = false;

    /**
     * Chooses what the notification's close action does. true leaves the foreground but keeps the
     * service running; false also stops it. onCreate resets it to true.
     */
    public static boolean stopOnClose = true;



    /**
     * Its token is attached to the MediaStyle notification built in showNotification.
     */
    public MediaSessionCompat mediaSession;  // Media session for advanced controls


    /**
     * Assigned in onCreate. The repeat mode is read from key "RepeatCheck" with default "None" and
     * compared against "All", "One" and "None".
     */
    public static SharedPreferences preferences;

    /**
     * Registered by startPlayback and the "play" action, so that unplugged headphones deliver
     * ACTION_AUDIO_BECOMING_NOISY to NotificationReceiver, which turns it into a pause.
     */
    public static IntentFilter noisyFilter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
    public static NotificationReceiver noisyReceiver = new NotificationReceiver();

    public class LocalBinder extends Binder {
        // Handed to MainActivity.onServiceConnected, which keeps the running service.
        public MusicService getService() {
            return MusicService.this;
        }
    }

    //Method to prepare track (either local or from Internet)
    public void loadTrack(int index) {
        // With an empty playlist nothing is created and mediaPlayer keeps whatever it held.
        if (playlist.size() > 0) {
            // A stream prepares asynchronously, so the player is not ready on return.
            // MainActivity.isPreparing lets startPlayback tell whether to wait for the prepared
            // callback. The stream source is read at currentIndex, not at index, so callers set
            // currentIndex first.
            if (MainActivity.isStreaming) {
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    mediaPlayer.setDataSource(playlist.get(currentIndex).path);
                    if (mediaPlayer != null) {
                        mediaPlayer.prepareAsync();
                        MainActivity.isPreparing = true;
                    }
                }catch (IOException e){
                    e.printStackTrace();
                    // No player for a source that can't be set, so callers skip the track.
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
            }else{
                // MediaPlayer.create prepares synchronously and returns null when the file can't
                // be opened or decoded; callers rely on that null to skip the track.
                mediaPlayer = MediaPlayer.create(getBaseContext(),Uri.parse(playlist.get(index).path));
            }
        }
    }










    /**
     * Moves to the next track. queue lists the tracks after the current one. A track that fails to
     * load is skipped by recursing, until every track has failed in a row. At the end of the list
     * the repeat mode decides between wrapping and stopping. Playback continues only if it was
     * already playing; otherwise only the notification is refreshed, with a play icon.
     */
    @SuppressLint("SetTextI18n")
    public void skipNext(){
        // queue.remove(0) drops the track being moved to, so queue stays the tracks after
        // currentIndex. For example, with five tracks at index 2 the queue holds tracks 3 and 4;
        // after the step, index 3 leaves only track 4.
        if (currentIndex < playlist.size() - 1) {
            currentIndex++;
            queue.remove(0);
            resetAndLoad(currentIndex);
            if (mediaPlayer == null) {
                Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                playStatus = "notYet";
                // Worked case: with three tracks that all fail, failedInRow goes 1, 2, 3. At 3 the
                // test fails and the chain unwinds, each level resetting the count to 0 so the
                // next skip starts fresh.
                if (++failedInRow < playlist.size()) skipNext();
                failedInRow = 0;
                return;
            }

            // A new track plays only if the old one was playing. When paused, the track is loaded
            // but only the notification changes, with a play icon.
            if (isPlaying) {
                startPlayback();
            } else{
                if (MainActivity.isStreaming) {
                    // A stream is still preparing here, so TrackInfoPreparedListener is set to run
                    // once it is ready; playback is not started.
                    mediaPlayer.setOnPreparedListener(new TrackInfoPreparedListener(this,1));
                    new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
                } else {
                    showNotification(this,R.drawable.play_black);
                }
            }
        }
        else if(preferences.getString("RepeatCheck","None").equals("All")){
            currentIndex=0;
            queue= new ArrayList<>();
            queue.addAll(0,playlist);
            queue.remove(0);
            resetAndLoad(currentIndex);
            if (mediaPlayer == null) {
                Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                playStatus = "notYet";
                if (++failedInRow < playlist.size()) skipNext();
                failedInRow = 0;
                return;
            }
            if(isPlaying){
                startPlayback();
            }else{
                if (MainActivity.isStreaming) {
                    mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this,2));
                    new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
                } else {
                    showNotification(this,R.drawable.play_black);
                }
            }
        }
        else if(preferences.getString("RepeatCheck","None").equals("None")| preferences.getString("RepeatCheck","None").equals("One")){
            currentIndex=0;
            queue= new ArrayList<>();
            queue.addAll(0,playlist);
            queue.remove(0);
            resetAndLoad(currentIndex);
            if (mediaPlayer == null) {
                // If the first track fails to load, its title and an error line are shown in both
                // the mini player and the full player, without skipping further.
                Glide.with(this).load(R.drawable.album_art).into(MainActivity.albumArtImage);
                MainActivity.fileNameText.setText(playlist.get(currentIndex).title);
                MainActivity.albumNameText.setText("File is either corrupt or is of invalid format.");
                MainActivity.playingFileName.setText(playlist.get(currentIndex).title);
                MainActivity.playingArtistText.setText("File is either corrupt or is of invalid format.");
            }
            if (MainActivity.isStreaming) {
                new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
            }else{
                showNotification(this,R.drawable.play_black);
            }
                playStatus = "notYet";
            MainActivity.progressSeekBar.setProgress(0);
            MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
            MainActivity.playingPlayButton.setImageResource(R.drawable.play_black);
            // The album card animation runs only while the player sheet is expanded.
            if(MainActivity.playerSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED) {
                CardAnimations.animateCard(MainActivity.albumCard, 1.0f,1.0f,0.0f,0.0f).setDuration(600).start();
            }
            // End of the list: ask the service to wind down
            startService(new Intent(this,MusicService.class).putExtra("ActionName","endService"));
            isPlaying=false;

        }
    }


    /**
     * Moves back one track, mirroring skipNext. At index 0 (or -1), the repeat mode chooses
     * between wrapping to the last track and reloading the first track paused. Failing loads are
     * skipped backwards with the same failedInRow limit.
     */
    @SuppressLint("SetTextI18n")
    public void skipPrevious(){
        if(currentIndex>0) {
            // The current track is put back at the front of queue before the index drops, so queue
            // again holds exactly the tracks after currentIndex.
            queue.add(0,playlist.get(currentIndex));
            resetAndLoad(--currentIndex);
            if (mediaPlayer == null) {
                Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                playStatus = "notYet";
                if (++failedInRow < playlist.size()) skipPrevious();
                failedInRow = 0;
                return;
            }

            if (isPlaying) {
                startPlayback();
            }else{
                if (MainActivity.isStreaming) {
                    mediaPlayer.setOnPreparedListener(new TrackInfoPreparedListener(this,0));
                    new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
                } else {
                    showNotification(this,R.drawable.play_black);
                }
            }
        }
        else if(preferences.getString("RepeatCheck","None").equals("All")){
            currentIndex=playlist.size()-1;
            // Wrapping to the last track leaves nothing after it, so queue is emptied rather than
            // refilled.
            queue= new ArrayList<>();
            resetAndLoad(currentIndex);
            if (mediaPlayer == null) {
                Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                playStatus = "notYet";
                if (++failedInRow < playlist.size()) skipPrevious();
                failedInRow = 0;
                return;
            }
            if(isPlaying){
                startPlayback();
            }else{
                if (MainActivity.isStreaming) {
                    mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this,1));
                    new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
                } else {
                    showNotification(this,R.drawable.play_black);
                }
            }
        }
        else if(preferences.getString("RepeatCheck","None").equals("None")| preferences.getString("RepeatCheck","None").equals("One")){
            // With no wrap, the first track is reloaded paused and the controls reset; queue is
            // not rebuilt here.
            currentIndex=0;
            resetAndLoad(currentIndex);
            if (mediaPlayer == null) {
                Glide.with(this).load(R.drawable.album_art).into(MainActivity.albumArtImage);
                MainActivity.fileNameText.setText(playlist.get(currentIndex).title);
                MainActivity.albumNameText.setText("File is either corrupt or is of invalid format.");
                MainActivity.playingFileName.setText(playlist.get(currentIndex).title);
                MainActivity.playingArtistText.setText("File is either corrupt or is of invalid format.");
            }
            if (MainActivity.isStreaming) {
                new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
            }else{
                showNotification(this,R.drawable.play_black);
            }
            playStatus = "notYet";
            MainActivity.progressSeekBar.setProgress(0);
            MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
            MainActivity.playingPlayButton.setImageResource(R.drawable.play_black);
            if(MainActivity.playerSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED) {
                CardAnimations.animateCard(MainActivity.albumCard, 1.0f,1.0f,0.0f,0.0f).setDuration(600).start();
            }
            startService(new Intent(this,MusicService.class).putExtra("ActionName","endService"));
            isPlaying=false;

        }
    }






    /**
     * Without a player nothing happens. Otherwise the notification is refreshed with a play icon,
     * which calls startForeground again and so keeps the service in the foreground.
     */
    public void pausePlayback(){
        if(mediaPlayer!=null){
            mediaPlayer.pause();
            isPlaying = false;
            if(MainActivity.isStreaming){
                new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
            }else{
                showNotification(this,R.drawable.play_black);
            }
        }

    }


    /**
     * Starts or resumes the current track. For a local file both branches run the same steps:
     * start, record recently played, show the notification with a pause icon, register the noisy
     * receiver, attach the completion listener, set up the equalizer.
     */
    public void startPlayback(){
        // First playback: index 0 is loaded and started (a stream once it is prepared).
        if(currentIndex==-1) {
            // With an empty playlist nothing happens and currentIndex stays -1.
            if (playlist.size() > 0) {
                currentIndex = 0;
                loadTrack(currentIndex);
                if (mediaPlayer != null) {
                    if(MainActivity.isStreaming){
                        // A stream is still preparing: the listener starts it once prepared and then
                        // attaches the completion listener and the noisy receiver.
                        mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this,0));
                        new MainActivity.ArtworkNotificationTask(this,R.drawable.pause_icon_black).execute(playlist.get(currentIndex).path);
                    }
                    else {
                        mediaPlayer.start();
                        MainActivity.addToRecentlyPlayed(this, playlist, currentIndex);
                        showNotification(this,R.drawable.pause_icon_black);
                        registerReceiver(noisyReceiver, noisyFilter);
                        attachCompletionListener();
                    }

                    MainActivity.setupEqualizer(this);

                    isPlaying=true;
                    // Starting itself makes this a started service, so it keeps running after
                    // clients unbind.
                    startService(new Intent(this,MusicService.class));
                }
            }
        }
        else{

            // With no player, for example after a failed load, a resume does nothing and isPlaying
            // keeps its value.
            if(mediaPlayer!=null) {
                if (MainActivity.isStreaming) {
                    // Streamed tracks start once the player has been prepared; one prepared already
                    // (a resume after a call, a rewind under repeat "One") starts at once.
                    PlaybackPreparedListener preparedListener = new PlaybackPreparedListener(this,0);
                    if (MainActivity.isPreparing) {
                        mediaPlayer.setOnPreparedListener(preparedListener);
                    } else {
                        preparedListener.onPrepared(mediaPlayer);
                    }
                    new MainActivity.ArtworkNotificationTask(this,R.drawable.pause_icon_black).execute(playlist.get(currentIndex).path);
                } else {

                    mediaPlayer.start();
                    // The track is skipped from recently played when its id equals the first entry
                    // of previousPlaylist.
                    if(!previousPlaylist.get(0).id.equals(playlist.get(currentIndex).id)){
                        MainActivity.addToRecentlyPlayed(this,playlist,currentIndex);
                    }
                    showNotification(this,R.drawable.pause_icon_black);
                    registerReceiver(noisyReceiver, noisyFilter);
                    attachCompletionListener();
                    MainActivity.setupEqualizer(this);
                }
                isPlaying = true;
            }
        }
    }

    /**
     * Runs from onCompletion when a track ends. Unlike skipNext, it replays the same track under
     * repeat "One" and always starts the next track instead of checking isPlaying.
     */
    @SuppressLint("SetTextI18n")
    public void advanceTrack(){

        if(currentIndex<playlist.size()-1) {
            if(preferences.getString("RepeatCheck","None").equals("One")){
                // Repeat "One" rewinds and keeps the finished player, so there is no reload and
                // queue is unchanged.
                mediaPlayer.seekTo(0);
            }else {
                currentIndex++;
                queue.remove(0);
                resetAndLoad(currentIndex);
            }
            // Also reached after a rewind; the player is then non-null, so only a failed reload
            // enters this branch.
            if (mediaPlayer == null) {
                Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                playStatus = "notYet";
                if (++failedInRow < playlist.size()) advanceTrack();
                failedInRow = 0;
                return;
            }
            startPlayback();
        }
        else {
            String repeatCheck = preferences.getString("RepeatCheck","None");

            // A switch on a null String would throw NullPointerException anyway; this makes the
            // failure happen at this line.
            Objects.requireNonNull(repeatCheck);

            // A stored value other than these three matches no case, so the method returns without
            // changing track or state.
            switch (repeatCheck) {
                case "All":
                    currentIndex = 0;
                    queue = new ArrayList<>();
                    queue.addAll(0, playlist);
                    queue.remove(0);
                    resetAndLoad(currentIndex);
                    if (mediaPlayer == null) {
                        Toast.makeText(getApplicationContext(), "Skipping Track...\nThe file is either corrupt or is of invalid format.", Toast.LENGTH_SHORT).show();
                        playStatus = "notYet";
                        if (++failedInRow < playlist.size()) advanceTrack();
                        failedInRow = 0;
                        return;
                    }
                    startPlayback();
                    break;
                case "One":
                    // At the end under repeat "One", the existing player is rewound; with no
                    // player there is nothing to replay.
                    if (mediaPlayer == null) {
                        return;
                    }
                    mediaPlayer.seekTo(0);
                    startPlayback();
                    break;
                // No repeat: stop on the first track, paused, the same way skipNext does at the
                // end of the list.
                case "None":
                    currentIndex = 0;
                    queue = new ArrayList<>();
                    queue.addAll(0, playlist);
                    queue.remove(0);
                    resetAndLoad(currentIndex);
                    if (mediaPlayer == null) {
                        Glide.with(this).load(R.drawable.album_art).into(MainActivity.albumArtImage);
                        MainActivity.fileNameText.setText(playlist.get(currentIndex).title);
                        MainActivity.albumNameText.setText("File is either corrupt or is of invalid format.");
                        MainActivity.playingFileName.setText(playlist.get(currentIndex).title);
                        MainActivity.playingArtistText.setText("File is either corrupt or is of invalid format.");
                    }
                    if(MainActivity.isStreaming){
                        new MainActivity.ArtworkNotificationTask(this,R.drawable.play_black).execute(playlist.get(currentIndex).path);
                    }else{
                        showNotification(this,R.drawable.play_black);
                    }
                    playStatus = "notYet";
                    MainActivity.progressSeekBar.setProgress(0);
                    MainActivity.playPauseButton.setImageResource(R.drawable.play_black);
                    MainActivity.playingPlayButton.setImageResource(R.drawable.play_black);
                    if(MainActivity.playerSheetBehavior.state==BottomSheetBehavior.STATE_EXPANDED) {
                        CardAnimations.animateCard(MainActivity.albumCard, 1.0f,1.0f,0.0f,0.0f).setDuration(600).start();
                    }
                    startService(new Intent(this,MusicService.class).putExtra("ActionName","endService"));
                    isPlaying=false;
                    break;
            }

        }

    }

    /**
     * Each MediaPlayer from loadTrack starts with no completion listener, so this must follow
     * every new player; without it a finished track would not advance.
     */
    public void attachCompletionListener() {
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(this); // 'this' is the current class
        }
    }
    /**
     * The old player is stopped and released before loadTrack overwrites the reference, so its
     * native resources are freed.
     */
    public void resetAndLoad(int index) {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        loadTrack(index);
    }



    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Sets up what the other methods rely on: preferences, the media session whose token the
     * notification uses, and a call-state listener.
     */
    @Override
    public void onCreate(){
        super.onCreate();
        stopOnClose=true;
        preferences = getSharedPreferences("MusicPrefs",MODE_PRIVATE);
        mediaSession = new MediaSessionCompat(this,"My Audio");
        telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // Pauses on ringing or an active call and resumes on idle only when the call caused the
        // pause. If the user had paused beforehand, isPlaying was false, pausedByCall stays false,
        // and playback stays paused.
        PhoneStateListener phoneStateListener = new PhoneStateListener(){
            @Override
            public void onCallStateChanged(int state, String phoneNumber) {
              switch(state){
                  case TelephonyManager.CALL_STATE_IDLE:
                      if(mediaPlayer==null){
                          return;
                      } else if (pausedByCall) {
                          startPlayback();
                          pausedByCall=false;
                      }
                      break;

                  case TelephonyManager.CALL_STATE_OFFHOOK:
                  case TelephonyManager.CALL_STATE_RINGING:
                       if(mediaPlayer!=null && isPlaying){
                           pausePlayback();
                           pausedByCall=true;
                       }
                       break;
              }
            }
        };
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    //Method to show notification when a track is being played or paused

    public void showNotification(Context context, int playPauseIcon){
        // A notification is built only around a player. With none, one is created from the first
        // track of playlist.
        if(mediaPlayer==null){
            mediaPlayer = MediaPlayer.create(getBaseContext(),Uri.parse(playlist.get(0).path));
        }
        PendingIntent contentIntent, prevIntent, playIntent, nextIntent,closeIntent;
        Intent launchMainActivity = new Intent(context, MainActivity.class);
        contentIntent = PendingIntent.getActivity(context, 0, launchMainActivity, 0);



        // All four actions use request code 0. They stay distinct PendingIntents because their
        // actions differ, and FLAG_UPDATE_CURRENT reuses an existing one instead of making
        // another.
        prevIntent = PendingIntent.getBroadcast(context, 0,new Intent(context,NotificationReceiver.class).setAction("actionPrevious"), PendingIntent.FLAG_UPDATE_CURRENT);
        playIntent = PendingIntent.getBroadcast(context, 0, new Intent(context,NotificationReceiver.class).setAction("actionPlay"), PendingIntent.FLAG_UPDATE_CURRENT);
        nextIntent = PendingIntent.getBroadcast(context, 0,new Intent(context,NotificationReceiver.class).setAction("actionNext"), PendingIntent.FLAG_UPDATE_CURRENT);
        closeIntent = PendingIntent.getBroadcast(context,0,new Intent(context,NotificationReceiver.class).setAction("actionClose"), PendingIntent.FLAG_UPDATE_CURRENT);

        if (mediaPlayer != null) {

            byte[] albumArt = null;
            Bitmap albumArtBitmap;
            // Released in finally, so a path the retriever can't open does not leak it.
            MediaMetadataRetriever metadataRetriever = new MediaMetadataRetriever();
            try {
                    String filePath = playlist.get(currentIndex).path; // Local file path or URI

                    metadataRetriever.setDataSource(filePath); // File path can also be a URI

                    // getEmbeddedPicture returns null for a file without artwork, which falls back
                    // to the default drawable just like a file that can't be opened.
                    albumArt = metadataRetriever.getEmbeddedPicture();

            }
            catch (Exception e){
                albumArt=null;
            }
            finally {
                try { metadataRetriever.release(); } catch (IOException ignored) { }
            }

            if (albumArt != null) {
                //Convert the byte[] array to Bitmap
                albumArtBitmap = BitmapFactory.decodeByteArray(albumArt, 0, albumArt.length);
            }else{
                albumArtBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.album_art);
            }

            // Built on channel "channel1". The actions appear as close, previous, play/pause,
            // next, and playPauseIcon serves as both the small icon and the middle button.
            Notification notification = new NotificationCompat.Builder(context,"channel1")
                    .setSmallIcon(playPauseIcon)
                    .setLargeIcon(albumArtBitmap)
                    .setContentTitle(playlist.get(currentIndex).title)
                    .setContentText(playlist.get(currentIndex).artist)
                    .addAction(R.drawable.close_icon,"close",closeIntent)
                    .addAction(R.drawable.backward_black, "Previous", prevIntent)
                    .addAction(new NotificationCompat.Action(playPauseIcon, "playPause", playIntent))
                    .addAction(R.drawable.forward_black, "Next", nextIntent)
                    .setShowWhen(false)
                    .setContentIntent(contentIntent)
                    .setStyle(new MediaStyle().setMediaSession(mediaSession.getSessionToken()))
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setOnlyAlertOnce(true)
                    .setVisibility(Notification.VISIBILITY_PUBLIC)
                    .build();
            // The same id 1 is used on every call, so each call replaces the one notification and
            // keeps the service in the foreground.
            startForeground(1,notification);




        }
    }

    /**
     * Track info is refreshed after advancing, except under repeat "One", where the track stays
     * the same.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        advanceTrack();
        if(!preferences.getString("RepeatCheck","None").equals("One")) {
            if (activityCallback != null) {
                    MainActivity.showTrackInfo((MainActivity) activityCallback);
            }
        }
    }





    /**
     * Dispatches the ActionName extra sent by NotificationReceiver and by this service. An intent
     * without it, or the null intent of a sticky restart, does nothing.
     */
    @SuppressLint({"ServiceCast","SetTextI18n"})
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Handle notification actions
           if(intent!=null) {
               String actionName = intent.getStringExtra("ActionName");
               if (actionName != null) {
                   switch (actionName) {
                       case "play":
                           // First play follows the same path as the first branch of
                           // startPlayback.
                           if (currentIndex == -1) {
                               if (playlist.size() > 0) {
                                   currentIndex = 0;
                                   loadTrack(currentIndex);
                                   if (mediaPlayer != null) {
                                       if (MainActivity.isStreaming) {
                                           mediaPlayer.setOnPreparedListener(new PlaybackPreparedListener(this, 0));
                                           new MainActivity.ArtworkNotificationTask(this, R.drawable.pause_icon_black).execute(playlist.get(currentIndex).path);
                                       } else {
                                           mediaPlayer.start();
                                           MainActivity.addToRecentlyPlayed(this, playlist, currentIndex);
                                           showNotification(this, R.drawable.pause_icon_black);
                                           registerReceiver(noisyReceiver, noisyFilter);
                                           attachCompletionListener();
                                       }

                                       MainActivity.setupEqualizer(this);
                                       isPlaying = true;
                                       startService(new Intent(this, MusicService.class));
                                   }
                               }
                           } else {

                               if (mediaPlayer != null) {

                                   // A resume starts the player directly, a stream included,
                                   // without checking MainActivity.isPreparing.
                                   mediaPlayer.start();
                                   isPlaying = true;
                                   if(!MainActivity.isStreaming) {
                                       if(!previousPlaylist.get(0).id.equals(playlist.get(currentIndex).id)){
                                           MainActivity.addToRecentlyPlayed(this,playlist,currentIndex);
                                       }
                                       showNotification(this,R.drawable.pause_icon_black);
                                   } else{
                                       new MainActivity.ArtworkNotificationTask(this,R.drawable.pause_icon_black).execute(playlist.get(currentIndex).path);
                                   }
                                   registerReceiver(noisyReceiver,noisyFilter);
                                   attachCompletionListener();
                               }

                           }
                           // animateControlsOut runs only when both an activity and a player
                           // exist.
                           if (activityCallback != null && mediaPlayer != null) {

                                   ((MainActivity) activityCallback).animateControlsOut();
                           }
                           break;

                       case "pause":
                           pausePlayback();

                           if(activityCallback!=null && mediaPlayer!=null) {
                                   ((MainActivity)activityCallback).animateControlsOut();


                           }
                           break;

                       case "next":

                           skipNext();

                           if(activityCallback!=null && mediaPlayer!=null){
                               MainActivity.showTrackInfo((MainActivity)activityCallback);
                           }
                           break;

                       case "previous":

                           skipPrevious();

                           if(activityCallback!=null && mediaPlayer!=null){
                               MainActivity.showTrackInfo((MainActivity)activityCallback);
                           }
                           break;

                       case "close":

                           // stopOnClose true: pause, leave the foreground and remove the
                           // notification, but keep the service. false: do the same and then stop
                           // the service.
                           if(stopOnClose) {
                               if (isPlaying) {
                                   pausePlayback();
                               }
                               stopForeground(true);
                           }else{
                               if(isPlaying){
                                   pausePlayback();
                               }
                               stopForeground(true);
                               stopSelf();
                           }
                           break;
                   }
               }
           }

        // START_STICKY has the system restart the service after it is killed and deliver a null
        // intent, which the null check above ignores.
        return START_STICKY;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }


}
