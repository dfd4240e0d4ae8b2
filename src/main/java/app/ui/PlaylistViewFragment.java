/*
 * Builds the screen for one stored playlist, named by MainActivity.searchQuery. It loads the
 * playlist rows into PlaylistsFragment.songsForCovers and deletes rows whose path no longer
 * appears in MusicService.allSongs. It then reloads, so the shared list matches the cleaned table.
 * That list feeds the cover images and, through PlaylistActionListener, playback. The static
 * recycler, cards container and add frame are shared with SlideOutClickListener, which animates
 * them back out of edit mode.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;

public class PlaylistViewFragment extends Fragment
{
    public static RecyclerView playlistRecycler;
    public static String playlistName;
    public TextView titleView;
    public CardView shuffleCard, playCard;
    public ImageView image1, image2, image3, image4;
    public LinearLayout coverLayout;
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout cardsContainer;
    @SuppressLint("StaticFieldLeak")
    public static FrameLayout addFrame;

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__playlist__view, container, false);

        titleView = view.findViewById(R.id.titleItem);
        // The name LovedFav is shown as a heart label instead of as the raw name.
        if (MainActivity.searchQuery.equals("LovedFav")) {
            titleView.setText("Loved \u2764");
        } else {
            titleView.setText(MainActivity.searchQuery);
        }

        playlistRecycler = view.findViewById(R.id.recyclerViewPlaylistView);

        playCard = view.findViewById(R.id.cardPlayAlbum);
        shuffleCard = view.findViewById(R.id.cardShuffleAlbum);

        coverLayout = view.findViewById(R.id.lin2PlaylistView);
        image1 = view.findViewById(R.id.im1PlaylistView);
        image2 = view.findViewById(R.id.im2PlaylistView);
        image2.setVisibility(View.GONE);
        image3 = view.findViewById(R.id.im3PlaylistView);
        image4 = view.findViewById(R.id.im4PlaylistView);

        cardsContainer = view.findViewById(R.id.linearLayoutCards);

        addFrame = view.findViewById(R.id.frameAdd);
        // The add frame starts one screen width to the right, off screen; SlideOutClickListener
        // sends it back to the same place.
        addFrame.animate().translationX(MainActivity.screenWidth).start();

        SongDatabase playlistDb = new SongDatabase(getContext(), MainActivity.searchQuery);
        PlaylistsFragment.songsForCovers = new ArrayList<>();
        Cursor dataCursor = playlistDb.getSongs();
        while (dataCursor.moveToNext()) {
            // Columns 0 to 10 map in order onto the first eleven constructor arguments; the
            // twelfth is left null.
            SongItem songItem = new SongItem(dataCursor.getString(0),
                    dataCursor.getString(1),
                    dataCursor.getString(2),
                    dataCursor.getString(3),
                    dataCursor.getString(4),
                    dataCursor.getString(5),
                    dataCursor.getString(6),
                    dataCursor.getString(7),
                    dataCursor.getString(8),
                    dataCursor.getString(9),
                    dataCursor.getString(10),
                    null);
            PlaylistsFragment.songsForCovers.add(songItem);
        }
        dataCursor.close();
        // drop playlist entries whose file is no longer in the library
        for (int i = 0; i < PlaylistsFragment.songsForCovers.size(); i++) {
            boolean songFound = false;
            for (int j = 0; j < MusicService.allSongs.size(); j++) {
                // Matching is by exact path string, so a song whose path has changed counts as
                // missing.
                if (MusicService.allSongs.get(j).path.equals(PlaylistsFragment.songsForCovers.get(i).path)) {
                    songFound = true;
                    break;
                }
            }
            if (!songFound) {
                playlistDb.deleteSong(PlaylistsFragment.songsForCovers.get(i).id);
            }
        }
        // The list is rebuilt from a second query rather than pruned in place, so it reflects
        // exactly what the table holds after the deletes.
        PlaylistsFragment.songsForCovers = new ArrayList<>();
        Cursor dataCursor2 = playlistDb.getSongs();
        while (dataCursor2.moveToNext()) {
            SongItem songItem = new SongItem(dataCursor2.getString(0),
                    dataCursor2.getString(1),
                    dataCursor2.getString(2),
                    dataCursor2.getString(3),
                    dataCursor2.getString(4),
                    dataCursor2.getString(5),
                    dataCursor2.getString(6),
                    dataCursor2.getString(7),
                    dataCursor2.getString(8),
                    dataCursor2.getString(9),
                    dataCursor2.getString(10),
                    null);
            PlaylistsFragment.songsForCovers.add(songItem);
        }
        dataCursor2.close();
        // The database is closed only after both reads and all deletes.
        playlistDb.close();

        MainActivity.showPlaylistsList(getContext());
        PlaylistsFragment.loadPlaylistCovers(getContext(), coverLayout, image1, image2, image3, image4);

        // Mode 0 plays the playlist; the mode 1 given to the add frame falls into the listener's
        // default branch, which opens the add-songs sheet.
        playCard.setOnClickListener(new PlaylistActionListener(this, 0));
        shuffleCard.setOnClickListener(new ActionClickListener(this));
        addFrame.setOnClickListener(new PlaylistActionListener(this, 1));

        return view;
    }
}
