/*
 * Shows saved playlists as a list of names read from PlaylistDatabase, with buttons for adding a
 * playlist and for loved songs. State sits in static fields so the static helpers can reload names
 * and rebuild the list from outside the fragment, though showPlaylists needs onCreateView to have
 * set playlistsList first. loadPlaylistCovers separately fills up to four images from embedded art
 * in songsForCovers, taking at most one picture per distinct album.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PlaylistsFragment extends Fragment {

    public static ArrayList<String> playlistNames = new ArrayList<>();
    public static ArrayList<SongItem> songsForCovers = new ArrayList<>();
    public static ArrayList<SongItem> playlistEntries;
    public static RecyclerView playlistsList;
    public RelativeLayout addPlaylistButton;
    public PlaylistViewFragment detailFragment = new PlaylistViewFragment();
    public RelativeLayout lovedSongsButton;
    public static ArrayList pendingList = new ArrayList();

    public static void loadPlaylistCovers(Context context, LinearLayout layout, ImageView img1, ImageView img2, ImageView img3, ImageView img4) {
        int count = 0;
        // Fewer than four songs skip the scan, leaving count at 0 so the collage is hidden below.
        if (songsForCovers.size() >= 4) {
            layout.setVisibility(View.VISIBLE);
            img2.setVisibility(View.VISIBLE);
            String firstAlbum = "";
            String secondAlbum = "";
            String thirdAlbum = "";
            MediaMetadataRetriever mediaMetadataRetriever = null;
            byte[] bArt;
            // Songs are tried in order, and the four checks run one after another for the same
            // song, so a song that just filled a slot fails the next check because its album now
            // matches. Example: albums A, A, B without art, C, D, E give A, C, D, E in img1 to
            // img4, and the loop stops at E.
            for (int i = 0; i < songsForCovers.size(); i++) {
                try {
                    // Each song gets its own retriever, which is released after its picture is
                    // read, or in the catch when the file can't be read. An exception is printed
                    // and the scan continues with the next song.
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(songsForCovers.get(i).path);
                    bArt = mediaMetadataRetriever.getEmbeddedPicture();
                    mediaMetadataRetriever.release();

                    // The non-short-circuit & evaluates every operand, so album.equals runs even
                    // when bArt is null; a null album then throws and is handled by the catch like
                    // an unreadable file.
                    if ((bArt != null) & (count == 0)) {
                        Glide.with(context).asBitmap().load(bArt).into(img1);
                        firstAlbum = songsForCovers.get(i).album;
                        count = 1;
                    }
                    if ((bArt != null) & (count == 1) & !songsForCovers.get(i).album.equals(firstAlbum)) {
                        Glide.with(context).asBitmap().load(bArt).into(img2);
                        secondAlbum = songsForCovers.get(i).album;
                        count = 2;
                    }
                    if ((bArt != null) & (count == 2) & !songsForCovers.get(i).album.equals(firstAlbum)
                            & !songsForCovers.get(i).album.equals(secondAlbum)) {
                        Glide.with(context).asBitmap().load(bArt).into(img3);
                        thirdAlbum = songsForCovers.get(i).album;
                        count = 3;
                    }
                    if ((bArt != null) & (count == 3) & !songsForCovers.get(i).album.equals(firstAlbum)
                            & !songsForCovers.get(i).album.equals(secondAlbum)
                            & !songsForCovers.get(i).album.equals(thirdAlbum)) {
                        Glide.with(context).asBitmap().load(bArt).into(img4);
                        count = 4;
                        break;
                    }
                } catch (Exception e) {
                    // A second release does nothing; release() declares IOException, hence the try.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Exception ignored) {
                    }
                    e.printStackTrace();
                }
            }
        }
        // With fewer than four distinct albums with art, layout and img2 are hidden even if img1
        // to img3 already received pictures.
        if (count < 4) {
            layout.setVisibility(View.GONE);
            img2.setVisibility(View.GONE);
        }
    }

    public static void loadPlaylistNames(Context context) {
        PlaylistDatabase playlistDatabase = new PlaylistDatabase(context);
        // A fresh list on each call means reloading replaces the names instead of appending
        // duplicates.
        playlistNames = new ArrayList<>();
        Cursor playlists = playlistDatabase.getPlaylists();
        if (playlists.getCount() > 0) {
            while (playlists.moveToNext()) {
                // Only column 0 of each row is read, as the playlist name.
                playlistNames.add(playlists.getString(0));
            }
        }
        // The cursor is closed before its database, and both are closed even when no rows came
        // back.
        playlists.close();
        playlistDatabase.close();
    }

    public static void showPlaylists(Context context) {
        // The adapter gets whatever list playlistNames refers to at this moment, so
        // loadPlaylistNames should run first, as onCreateView does.
        PlaylistAdapter playlistAdapter = new PlaylistAdapter(context, playlistNames);
        LayoutUtils.setupLayoutManager(RecyclerView.VERTICAL, false, playlistsList);
        playlistsList.setAdapter(playlistAdapter);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.frag__playlists, viewGroup, false);
        playlistsList = root.findViewById(R.id.recyclerViewPlaylist);
        this.addPlaylistButton = root.findViewById(R.id.playlist_adder);
        this.lovedSongsButton = root.findViewById(R.id.relative_loved_songs);
        // Names are loaded and shown with the fragment's current context before the two click
        // listeners are wired.
        loadPlaylistNames(getContext());
        showPlaylists(getContext());
        this.addPlaylistButton.setOnClickListener(new ActionClickListener(this));
        this.lovedSongsButton.setOnClickListener(new PlayAlbumClickListener(this));
        return root;
    }
}
