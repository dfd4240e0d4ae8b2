/*
 * Shows the device's song list. onCreateView inflates the layout, stores the RecyclerView in a
 * static field and calls sortAndDisplay. That method sorts MusicService.allSongs in place by the
 * SortSongs preference and attaches a new adapter. The play card plays the list in order through
 * ActionClickListener, and the shuffle card uses PlayAlbumClickListener. sortAndDisplay is public
 * and static, but it needs a view to have been created first so that songsRecyclerView is set.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.Collections;

public class SongsFragment extends Fragment {
    public static RecyclerView songsRecyclerView;
    public CardView playCard, shuffleCard;

    /**
     * Sorting changes the shared allSongs list itself, so the chosen order is also the order that
     * ActionClickListener mode 9 plays.
     */
    public static void sortAndDisplay(Context context){
        // With no songs, nothing is sorted and no adapter is set, so the recycler view keeps
        // whatever adapter it already had, or none.
        if (MusicService.allSongs.size() >= 1){
            // SortSongs defaults to "Title". An unrecognised value matches no case, which leaves
            // the list in its current order but still rebuilds the adapter.
            switch (MainActivity.prefs.getString("SortSongs", "Title")){
                case "Title":
                    Collections.sort(MusicService.allSongs, SongTitleComparator.INSTANCE);
                    break;
                case "Artist":
                    Collections.sort(MusicService.allSongs, ArtistNameComparator.INSTANCE);
                    break;
                case "Recent":
                    Collections.sort(MusicService.allSongs, RecentlyAddedComparator.INSTANCE);
                    break;
            }
            LayoutUtils.setupLayoutManager(RecyclerView.VERTICAL, false, songsRecyclerView);
            songsRecyclerView.setAdapter(new MusicItemAdapter(context, MusicService.allSongs));
        }
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__songs, container, false);
        songsRecyclerView = view.findViewById(R.id.recyclerViewSongs);
        songsRecyclerView.setHasFixedSize(true);
        playCard = view.findViewById(R.id.cardPlaySongs);
        shuffleCard = view.findViewById(R.id.cardShuffleSongs);
        // Must follow the findViewById just above, because sortAndDisplay reads the static
        // songsRecyclerView.
        sortAndDisplay(getContext());
        playCard.setOnClickListener(new ActionClickListener(this));
        shuffleCard.setOnClickListener(new PlayAlbumClickListener(this));
        return view;
    }
}
