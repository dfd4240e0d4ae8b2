/*
 * Inflates frag__artists, publishes its RecyclerView through the static artistsList, and gives it
 * a LoadMoreArtistsAdapter over MusicService.onlineArtists and a LinearLayoutManager.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MusicService;

/**
 * The online catalogue's artists in full, one a row: the screen behind the artists' "See All".
 */
public class LoadMoreArtistsFragment extends Fragment {

    /**
     * This is static, so other classes can reach the list of the last created view, and the field
     * keeps holding it afterwards.
     */
    public static RecyclerView artistsList;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment manager attaches the returned root to
        // viewGroup itself.
        View root = layoutInflater.inflate(R.layout.frag__artists, viewGroup, false);
        artistsList = root.findViewById(R.id.recyclerViewArtists);
        // Tells RecyclerView that changes to the adapter's contents do not change the list's own
        // size, so it can skip relayout of the parent.
        artistsList.setHasFixedSize(true);
        // The adapter takes MusicService.onlineArtists as it stands when the view is created.
        artistsList.setAdapter(new LoadMoreArtistsAdapter(getContext(), MusicService.onlineArtists));
        getContext();
        artistsList.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
        return root;
    }
}
