/*
 * Fills the album screen reached from an artist. The header reads artistAlbumName,
 * artistAlbumArtist and artistAlbumYear. MusicService.albumSongs is rebuilt from allSongs with the
 * songs whose artist contains ArtistViewFragment.artistName and whose album equals
 * artistAlbumName. After sorting by track number, loadAlbumArt is called with index 0 and
 * AlbumTrackAdapter lists the songs. The play and shuffle cards get PlayAlbumClickListener and
 * ActionClickListener with this fragment. The static artist name and the album fields must be set
 * before the view is created.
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
 * Shows one local album. The header comes from the MusicService album fields, the songs are
 * filtered from MusicService.allSongs, and there are play and shuffle cards.
 */
public class ArtistAlbumViewFragment extends Fragment {

    public static final int DEFAULT_POSITION = 0;
    public TextView titleText;
    public TextView artistText;
    public TextView yearText;
    public ImageView coverImage;
    public RecyclerView songsRecycler;
    public CardView playCard;
    public CardView shuffleCard;

    /**
     * An empty public constructor, which the fragment framework needs to recreate the fragment.
     * All setup happens in onCreateView.
     */
    public ArtistAlbumViewFragment() {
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

        titleText.setText(MusicService.artistAlbumName);
        artistText.setText(MusicService.artistAlbumArtist);
        yearText.setText(MusicService.artistAlbumYear);

        // Replaced with a new list on every onCreateView, so the adapter always gets the songs for
        // the current album.
        MusicService.albumSongs = new ArrayList<>();
        // The loop reads allSongs as it stands at view creation, so songs added later appear only
        // when the view is rebuilt.
        for(int counter = 0; counter < MusicService.allSongs.size(); counter++) {
            // Songs with a null artist or album are skipped. The inner test runs only after both
            // null checks pass.
            if ((MusicService.allSongs.get(counter).artist != null) & (MusicService.allSongs.get(counter).album != null)) {
                // The artist matches by substring, so "Ann" also matches "Anna". The album name
                // must match exactly.
                if ((MusicService.allSongs.get(counter).artist.contains(ArtistViewFragment.artistName)) & (MusicService.allSongs.get(counter).album.equals(MusicService.artistAlbumName))) {
                    // The SongItem object itself is added, not a copy, so albumSongs and allSongs
                    // share the same items.
                    MusicService.albumSongs.add(MusicService.allSongs.get(counter));
                }
            }
        }
        // Sorts by numeric track number, so the album's first track is at index 0.
        Collections.sort(MusicService.albumSongs, TrackNumberComparator.INSTANCE);
        MainActivity.loadAlbumArt(getContext(),MusicService.albumSongs,0, coverImage);
        // A fixed size lets RecyclerView skip a full relayout of the list when items change.
        songsRecycler.setHasFixedSize(true);
        // The layout manager and adapter are set only when at least one song matched. An empty
        // album leaves the recycler without them.
        if(MusicService.albumSongs.size() >= 1){
            songsRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
            // AlbumTrackAdapter keeps this list object. A later rebuild of albumSongs assigns a
            // new list that this adapter does not see.
            songsRecycler.setAdapter(new AlbumTrackAdapter(getContext(),MusicService.albumSongs));
        }
        // Both listeners get this fragment, the same listener types the other album screens use.
        playCard.setOnClickListener(new PlayAlbumClickListener(this));
        shuffleCard.setOnClickListener(new ActionClickListener(this));
        return rootView;
    }
}
