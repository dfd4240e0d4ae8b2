/*
 * Fills the album header from MusicService's onlineArtistAlbum statics, then rebuilds
 * MusicService.artistAlbumSongs from onlineSongs. The order is fixed: the artist name may first be
 * copied in depending on the FragCheck preference, then songs are filtered, sorted, the cover is
 * taken from the first sorted song, and the adapter is attached only if anything matched. Because
 * the result lives in a static, every creation replaces the list other code reads through it.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Album view for an online artist. It uses the same layout as ArtistAlbumViewFragment, but filters songs
 * from MusicService.onlineSongs and loads the cover with Picasso.
 */
public class OnlineArtistAlbumViewFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public TextView titleText;
    public TextView artistText;
    public TextView yearText;
    public ImageView coverImage;
    public RecyclerView songsRecycler;
    public CardView playCard;
    public CardView shuffleCard;

    /**
     * Fragments need a public no-argument constructor so the fragment manager can recreate them.
     */
    public OnlineArtistAlbumViewFragment() {
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.frag__album__view, container, false);
        titleText = rootView.findViewById(R.id.titleItem);
        artistText = rootView.findViewById(R.id.artistItem);
        yearText = rootView.findViewById(R.id.yearItem);
        coverImage = rootView.findViewById(R.id.imageViewItem);
        songsRecycler = rootView.findViewById(R.id.recyclerViewAlbum);
        playCard = rootView.findViewById(R.id.cardPlayAlbum);
        shuffleCard = rootView.findViewById(R.id.cardShuffleAlbum);

        titleText.setText(MusicService.onlineArtistAlbumName);
        artistText.setText(MusicService.onlineArtistAlbumArtist);
        yearText.setText(MusicService.onlineArtistAlbumYear);

        // MainActivity.prefs must be set before this view is created. A missing "FragCheck" key
        // reads as "Songs" and leaves the artist name unchanged. Only "LoadMoreAlbumViewOfArtist"
        // copies the name from LoadMoreArtistViewFragment before filtering.
        if(MainActivity.prefs.getString("FragCheck","Songs").equals("LoadMoreAlbumViewOfArtist")){
            // This write is global: OnlineArtistFragment.artistName keeps the new value for every
            // other reader after this screen.
            OnlineArtistFragment.artistName = LoadMoreArtistViewFragment.artistName;
        }
        // A new list each time, so an adapter from an earlier view keeps its old list.
        MusicService.artistAlbumSongs = new ArrayList<>();
        for(int counter = 0; counter < MusicService.onlineSongs.size(); counter++) {
            // Songs with a null artist or album are skipped. The artist matches by substring and
            // the album by exact name.
            if ((MusicService.onlineSongs.get(counter).artist != null) & (MusicService.onlineSongs.get(counter).album != null)) {
                // artistName must not be null, since & always evaluates both sides. Example:
                // artistName "Ann" matches artists "Ann & Bo" and "Annie" alike, but "ann" does
                // not, as contains is case-sensitive.
                if ((MusicService.onlineSongs.get(counter).artist.contains(OnlineArtistFragment.artistName)) & (MusicService.onlineSongs.get(counter).album.equals(MusicService.onlineArtistAlbumName))) {
                    MusicService.artistAlbumSongs.add(MusicService.onlineSongs.get(counter));
                }
            }
        }
        // Sorts by numeric track number, so index 0 holds the lowest track.
        Collections.sort(MusicService.artistAlbumSongs, TrackNumberComparator.INSTANCE);

        // The cover loads only when there is a song and the first one, after sorting, has an
        // artUrl. Otherwise coverImage keeps what the layout gives it.
        if(!MusicService.artistAlbumSongs.isEmpty() && MusicService.artistAlbumSongs.get(0).imageUrl != null) {
            Picasso.get().load(MusicService.artistAlbumSongs.get(0).imageUrl).into(coverImage, null);
        }
        songsRecycler.setHasFixedSize(true);
        // The adapter is attached only when at least one song matched.
        if(MusicService.artistAlbumSongs.size() > 0){
            songsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            songsRecycler.setAdapter(new OnlineArtistAlbumSongAdapter(getContext(),MusicService.artistAlbumSongs));
        }
        // Same pairing as OnlineAlbumViewFragment: PlayAlbumClickListener on the play card and
        // ActionClickListener on the shuffle card, each given this fragment.
        playCard.setOnClickListener(new PlayAlbumClickListener(this));
        shuffleCard.setOnClickListener(new ActionClickListener(this));
        return rootView;
    }
}
