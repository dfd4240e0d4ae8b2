/*
 * Builds the album screen from MusicService statics: the header texts come from onlineAlbumName,
 * onlineAlbumArtist and onlineAlbumYear, and the track list is rebuilt in
 * MusicService.albumArtSongs by scanning onlineSongs for that album name. The scan, the cover load
 * from the first match, the sort by TrackNumberComparator and the adapter setup run in that order
 * on every onCreateView. Since albumArtSongs is a shared static, each creation replaces the list
 * other code reads through it.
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
import com.zenratix.iosmusicapp.MusicService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Album screen built from albumSourceSongs. The cover comes from a coverUrl through Picasso rather
 * than from local art.
 */
public class OnlineAlbumViewFragment extends Fragment {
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

        titleView.setText(MusicService.onlineAlbumName);
        artistView.setText(MusicService.onlineAlbumArtist);
        yearView.setText(MusicService.onlineAlbumYear);
        // A fresh list replaces the old one, so an adapter made by an earlier view keeps its old
        // list while later readers of albumArtSongs get this one.
        MusicService.albumArtSongs = new ArrayList<>();

        if (MusicService.onlineSongs.size() > 0) {
            for (int i = 0; i < MusicService.onlineSongs.size(); i++) {
                if (MusicService.onlineSongs.get(i).album != null) {
                    // The album name must equal the title exactly. Songs with a null album are
                    // skipped.
                    if (MusicService.onlineSongs.get(i).album.equals(MusicService.onlineAlbumName)) {
                        // Example: with onlineAlbumName "Blue", a song whose album is "Blue" is
                        // kept, while "blue" or "Blue " is not, because equals is exact and
                        // case-sensitive.
                        MusicService.albumArtSongs.add(MusicService.onlineSongs.get(i));
                    }
                }
            }
        }
        // The cover loads only when the first match has a coverUrl; otherwise the layout's own
        // image stays. It is taken before the sort, so it comes from the first match in source
        // order.
        if (MusicService.albumArtSongs.size() > 0 && MusicService.albumArtSongs.get(0).imageUrl != null) {
            Picasso.get().load(MusicService.albumArtSongs.get(0).imageUrl).into(coverView, null);
        }
        // Sorting happens before the adapter is created, so the rows appear in track order from
        // the first layout.
        Collections.sort(MusicService.albumArtSongs, TrackNumberComparator.INSTANCE);
        albumList.setHasFixedSize(true);
        // With no matches, the list gets no layout manager or adapter. The list is vertical,
        // not reversed.
        if (MusicService.albumArtSongs.size() > 0) {
            // onCreateView runs while the fragment is attached, so getActivity gives a usable
            // context here.
            albumList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            albumList.setAdapter(new OnlineAlbumSongAdapter(getActivity(), MusicService.albumArtSongs));
        }
        // Both listeners get this fragment rather than the song list, so they read whatever state
        // they need from it when clicked.
        playButton.setOnClickListener(new PlayAlbumClickListener(this));
        shuffleButton.setOnClickListener(new ActionClickListener(this));
        return v;
    }
}
