/*
 * Updates the now-playing UI in two passes. Mode 0 fades the album card out when the album
 * changes, colours the love icon and refreshes the queue. It then posts mode 1 after 200 ms, the
 * length of the fade-out. Mode 1 loads new art only when the album differs from
 * MusicService.playStatus. It then records that album and fills in the title, artist and album
 * texts.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public final class PlayerUpdateRunnable implements Runnable {
    public final Context context;
    /**
     * 0 runs the first pass, and any other value runs the second.
     */
    public final int mode;
    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                Context context = this.context;
                // playStatus holds the album last shown. Matching it skips the fade, so songs from
                // the same album keep their art without a flicker.
                if (!MusicService.playStatus.equals(MusicService.playlist.get(MusicService.currentIndex).album)) {
                    MainActivity.albumCard.animate().alpha(0.0f).setDuration(200).start();
                }
                // While streaming the icon is always gray. Only local songs that
                // MainActivity.isLoved reports as loved get the red tint.
                if (MainActivity.isStreaming || !MainActivity.isLoved(context, MusicService.playlist, MusicService.currentIndex)) {
                    MainActivity.loveIcon.setColorFilter(Color.GRAY);
                } else {
                    MainActivity.loveIcon.setColorFilter(Color.parseColor("#DD3030"));
                }
                MainActivity.updateQueueList(context);
                // The 200 ms delay matches the fade-out above, so new art is drawn only after the
                // old card is transparent.
                MusicService.handler.postDelayed(new PlayerUpdateRunnable(context, 1), 200L);
                return;
            }

            default: {
                Context context = this.context;
                if (!MusicService.playStatus.equals(MusicService.playlist.get(MusicService.currentIndex).album)) {
                    // Streaming songs fade back in over 1000 ms, while local songs use
                    // loadAlbumArt and a 300 ms fade.
                    if (MainActivity.isStreaming) {
                        if (MusicService.playlist.get(MusicService.currentIndex).imageUrl != null) {
                            Picasso.get().load(MusicService.playlist.get(MusicService.currentIndex).imageUrl)
                                    .into(MainActivity.albumArtImage, null);
                        }
                        //Image display
                        new MainActivity.AlbumArtLoadTask(context, MainActivity.albumArtImage).execute(MusicService.playlist.get(MusicService.currentIndex).path);
                        MainActivity.albumCard.animate().alpha(1).setDuration(1000).start();
                    } else {
                        MainActivity.loadAlbumArt(context, MusicService.playlist, MusicService.currentIndex, MainActivity.albumArtImage);
                        MainActivity.albumCard.animate().alpha(1).setDuration(300).start();
                    }
                }
                ArrayList<SongItem> localPlaylist = MusicService.playlist;
                int currentIndex = MusicService.currentIndex;
                // playStatus changes only after the art check, so the comparison at the top of the
                // next update is against the album just drawn.
                if (currentIndex != -1) {
                    //Name of the album
                    MusicService.playStatus = localPlaylist.get(currentIndex).album;
                }
                MainActivity.fileNameText.setText(MusicService.playlist.get(MusicService.currentIndex).title);
                MainActivity.playingFileName.setText(MusicService.playlist.get(MusicService.currentIndex).title);

                //Artist's name
                MainActivity.playingArtistText.setText(MusicService.playlist.get(MusicService.currentIndex).artist);

                //Artist and album names
                MainActivity.albumNameText.setText(MusicService.playlist.get(MusicService.currentIndex).artist + " ---- " + MusicService.playlist.get(MusicService.currentIndex).album);
                MainActivity.albumNameText.animate().alpha(1).setDuration(300).start();
                return;
            }
        }
    }

    public PlayerUpdateRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }
}
