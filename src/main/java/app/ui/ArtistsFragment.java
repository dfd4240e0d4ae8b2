/*
 * Shows the music service's shared artist list in a grid inside this fragment. onCreateView
 * inflates the layout, keeps its RecyclerView in a static field, then calls sortAndShowArtists,
 * which reorders MusicService.artists in place by the saved "SortArtists" preference and installs
 * a fresh adapter. Because the RecyclerView is static, sortAndShowArtists can be called from other
 * screens to refresh the grid, but only once onCreateView has set that field.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

import java.util.Collections;

public class ArtistsFragment extends Fragment {
    public static RecyclerView recyclerView;

    public static void sortAndShowArtists(Context context) {
        // An empty list returns at once, so whatever adapter the grid already had stays in place.
        if (MusicService.artists.size() >= 1) {
            // Sort the list based on the saved sort order (Title, Artist, or Recent)
            String sortOrder = MainActivity.prefs.getString("SortArtists", "Artist");
            // "Title" and "Artist" both sort by artist name. Any other stored value skips sorting
            // but still rebuilds the grid in the list's current order.
            switch (sortOrder) {
                case "Title":
                case "Artist":
                    // Sorting reorders the shared MusicService list itself, so every other reader
                    // of that list sees the new order too.
                    Collections.sort(MusicService.artists, ArtistNameComparator.INSTANCE);
                    break;
                case "Recent":
                    Collections.sort(MusicService.artists, RecentlyAddedComparator.INSTANCE);
                    break;
            }

            // Update the adapter and layout manager for RecyclerView
            recyclerView.setAdapter(new LibraryArtistsAdapter(MusicService.artists));
            LayoutUtils.setupLayoutManager(GridLayoutManager.VERTICAL, false, recyclerView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.frag__artists, container, false);

        // Every new view replaces the static reference, so later refreshes target the grid created
        // most recently.
        recyclerView = view.findViewById(R.id.recyclerViewArtists);
        recyclerView.setHasFixedSize(true);

        // Sort and show artists initially
        sortAndShowArtists(getContext());

        return view;
    }
}
