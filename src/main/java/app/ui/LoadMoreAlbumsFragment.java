/*
 * Inflates frag__albums, takes its recyclerViewAlbums view, and attaches a LoadMoreAlbumsAdapter
 * over MusicService.onlineAlbums in a three-column grid.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Shows MusicService.onlineAlbums as a grid. The RecyclerView sits in a public static field, so
 * code outside the fragment can reach it after onCreateView.
 */
public class LoadMoreAlbumsFragment extends Fragment
{
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__albums, container, false);

        recyclerView = view.findViewById(R.id.recyclerViewAlbums);
        // A fixed size lets RecyclerView skip re-measuring itself when items change, since its own
        // size does not depend on the content.
        recyclerView.setHasFixedSize(true);

        // The adapter holds the shared list itself, so later changes to MusicService.onlineAlbums
        // show once the adapter is notified.
        recyclerView.setAdapter(new LoadMoreAlbumsAdapter(getContext(), MusicService.onlineAlbums));
        // Three columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        return view;
    }
}
