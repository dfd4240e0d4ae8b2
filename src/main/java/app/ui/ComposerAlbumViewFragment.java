/*
 * Builds the screen for one album of the selected composer. The header reads
 * MusicService.composerAlbumName, composerAlbumArtist and composerAlbumYear. composerAlbumSongs is
 * rebuilt from allSongs with the songs whose composer contains ComposerViewFragment.composerName
 * and whose album equals composerAlbumName, then sorted by track number. The cover is requested
 * with DEFAULT_INDEX from that sorted list, and AlbumTrackAdapter lists the songs when the list is
 * not empty. The play and shuffle cards get PlayAlbumClickListener and ActionClickListener with
 * this fragment.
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
 * Shows one album of the selected composer. Every value comes from the shared static fields in
 * MusicService, not from fragment arguments.
 */
public class ComposerAlbumViewFragment extends Fragment {
    /**
     * Assigned on every onCreateView, so these always refer to the most recently inflated layout.
     */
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
        // Uses the same layout as the other album screens, so the ids below are shared with them.
        View v = inflater.inflate(R.layout.frag__album__view, container, false);
        titleView = v.findViewById(R.id.titleItem);
        artistView = v.findViewById(R.id.artistItem);
        yearView = v.findViewById(R.id.yearItem);
        coverView = v.findViewById(R.id.imageViewItem);
        albumList = v.findViewById(R.id.recyclerViewAlbum);
        playButton = v.findViewById(R.id.cardPlayAlbum);
        shuffleButton = v.findViewById(R.id.cardShuffleAlbum);

        // All three header values must be set in MusicService before this view is created, since
        // nothing here checks them.
        titleView.setText(MusicService.composerAlbumName);
        artistView.setText(MusicService.composerAlbumArtist);
        yearView.setText(MusicService.composerAlbumYear);
        // The list is rebuilt on every view creation, so it holds only the songs matched below and
        // never songs left over from an earlier album.
        MusicService.composerAlbumSongs = new ArrayList<>();

        // songs of the selected composer that belong to the shown album
        for (int i = 0; i < MusicService.allSongs.size(); i++) {
            // Both fields are checked for null before the inner test, because that test calls
            // methods on them.
            if (MusicService.allSongs.get(i).composer != null & MusicService.allSongs.get(i).album != null) {
                // The composer check is a substring match, so a song credited to several composers
                // still matches. The album name must equal the shown title exactly.
                if (MusicService.allSongs.get(i).composer.contains(ComposerViewFragment.composerName) & MusicService.allSongs.get(i).album.equals(MusicService.composerAlbumName)) {
                    // The song object itself is added, so composerAlbumSongs and allSongs share
                    // the same items.
                    MusicService.composerAlbumSongs.add(MusicService.allSongs.get(i));
                }
            }
        }
        // Sorting comes before the cover request, so DEFAULT_INDEX 0 points at the first song in
        // sorted order.
        Collections.sort(MusicService.composerAlbumSongs, TrackNumberComparator.INSTANCE);
        MainActivity.loadAlbumArt(getActivity(), MusicService.composerAlbumSongs, DEFAULT_INDEX, coverView);
        // A fixed size lets RecyclerView skip remeasuring the list when items change.
        albumList.setHasFixedSize(true);
        // With no matching songs, the list gets no layout manager or adapter and stays blank.
        // The list is vertical, not reversed.
        if (MusicService.composerAlbumSongs.size() > 0) {
            albumList.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.VERTICAL,false));
            // The adapter holds this list object. A later rebuild of composerAlbumSongs creates a
            // new list that this adapter does not see.
            albumList.setAdapter(new AlbumTrackAdapter(getActivity(), MusicService.composerAlbumSongs));
        }
        // Both listeners get this fragment rather than a song list.
        playButton.setOnClickListener(new PlayAlbumClickListener(this));
        shuffleButton.setOnClickListener(new ActionClickListener(this));
        return v;
    }
}
