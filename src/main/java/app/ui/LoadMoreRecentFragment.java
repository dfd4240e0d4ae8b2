/*
 * Inflates frag__songs, stores its RecyclerView in the static songsList, shows
 * MusicService.latestOnlineSongs through a LoadMoreRecentAdapter, and wires the play and shuffle
 * cards to listeners that each receive this fragment. The list and cards are looked up first, the
 * layout manager and adapter are attached next, and the listeners are set last.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MusicService;

/**
 * The online catalogue's songs, newest first, with play and shuffle cards: the screen behind the
 * recently added songs' "See All".
 */
public class LoadMoreRecentFragment extends Fragment {

    /**
     * This is static, so other classes can reach the list of the last created view.
     */
    public static RecyclerView songsList;
    /**
     * Null until onCreateView runs; set from cardPlaySongs in this view.
     */
    public CardView playCard;
    public CardView shuffleCard;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View root = layoutInflater.inflate(R.layout.frag__songs, viewGroup, false);
        songsList = root.findViewById(R.id.recyclerViewSongs);
        // Fixed size is set before the layout manager and adapter are attached.
        songsList.setHasFixedSize(true);
        // Both cards must be found before the listeners are set below; a missing id leaves the
        // field null and setOnClickListener throws.
        this.playCard = root.findViewById(R.id.cardPlaySongs);
        this.shuffleCard = root.findViewById(R.id.cardShuffleSongs);
        getContext();
        songsList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        // The adapter takes MusicService.latestOnlineSongs as it stands when the view is created.
        songsList.setAdapter(new LoadMoreRecentAdapter(getContext(), MusicService.latestOnlineSongs));
        // Both listeners receive this fragment.
        this.playCard.setOnClickListener(new ActionClickListener(this));
        // OnlineAlbumViewFragment attaches these two classes the other way round:
        // PlayAlbumClickListener to its play card and ActionClickListener to its shuffle card.
        this.shuffleCard.setOnClickListener(new PlayAlbumClickListener(this));
        return root;
    }
}
