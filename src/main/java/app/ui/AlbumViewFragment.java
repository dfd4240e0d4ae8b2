/*
 * Builds the album screen from static MusicService fields. The header text comes from albumName,
 * albumArtist and albumYear. albumByArtistSongs is replaced with every song in allSongs whose
 * album contains albumName. The cover is loaded from that list, the list is sorted by track
 * number, and LibraryAlbumTrackAdapter shows it. The play and shuffle cards get
 * PlayAlbumClickListener and ActionClickListener, both given this fragment. albumName must be set
 * before onCreateView runs, since every step reads it.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows one album picked from the Albums tab. Title, artist, year and the song list live in
 * static MusicService fields.
 */
public class AlbumViewFragment extends Fragment {
    public TextView titleView;
    public TextView artistView;
    public TextView yearView;
    public ImageView coverView;
    public RecyclerView albumList;
    public CardView playButton;
    public CardView shuffleButton;
    public static final int DEFAULT_INDEX = 0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag__album__view, container, false);
        titleView = v.findViewById(R.id.titleItem);
        artistView = v.findViewById(R.id.artistItem);
        yearView = v.findViewById(R.id.yearItem);
        coverView = v.findViewById(R.id.imageViewItem);
        albumList = v.findViewById(R.id.recyclerViewAlbum);
        playButton = v.findViewById(R.id.cardPlayAlbum);
        shuffleButton = v.findViewById(R.id.cardShuffleAlbum);

        titleView.setText(MusicService.albumName);
        artistView.setText(MusicService.albumArtist);
        yearView.setText(MusicService.albumYear);
            // A new list is made each time, so songs from an earlier album never carry over. Code
            // still holding the old list keeps its old contents.
            MusicService.albumByArtistSongs = new ArrayList<>();
        int i = 0;
        for (i = 0; i < MusicService.allSongs.size(); i++) {
            // Songs without an album are skipped, because contains would otherwise be called on
            // null.
            if (MusicService.allSongs.get(i).album != null) {
                // Matching is by substring, so an album whose name contains the title also
                // matches. For example, "Live" matches "Live in Paris".
                if (MusicService.allSongs.get(i).album.contains(MusicService.albumName)) {
                    MusicService.albumByArtistSongs.add(MusicService.allSongs.get(i));

                }
            }
        }
        // The cover is requested with index 0 before the sort below runs, unlike the composer
        // view, which sorts first.
        MainActivity.loadAlbumArt(getActivity(), MusicService.albumByArtistSongs, 0, coverView);
        // The shared list is sorted in place, so the adapter below and any other reader of
        // albumByArtistSongs see track order.
        Collections.sort(MusicService.albumByArtistSongs, TrackNumberComparator.INSTANCE);
        // A fixed size tells RecyclerView that item changes do not resize the list view itself.
        albumList.setHasFixedSize(true);
        // With no matches, the list gets no layout manager or adapter. The list is vertical,
        // not reversed.
        if (MusicService.albumByArtistSongs.size() > 0) {
            albumList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            albumList.setAdapter(new LibraryAlbumTrackAdapter(getActivity(), MusicService.albumByArtistSongs));
        }
        // Both listeners get this fragment rather than a song list.
        playButton.setOnClickListener(new PlayAlbumClickListener(this));
        shuffleButton.setOnClickListener(new ActionClickListener(this));
        return v;
    }


}
