/*
 * Composers tab. onCreateView inflates the layout and stores its RecyclerView in the static
 * composerRecycler. When MusicService.composerList has entries, it sorts that list with
 * ComposerNameComparator and shows it through ComposersAdapter, with the layout set up by
 * LayoutUtils given VERTICAL and false.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MusicService;

import java.util.Collections;
import java.util.Comparator;

/**
 * Composers tab: one row a composer.
 */
public class ComposerListFragment extends Fragment {

    /**
     * Static, so each onCreateView replaces it with the newest view's list.
     */
    public static RecyclerView composerRecycler;

    /**
     * An instance field, so each fragment could use its own order. It starts as the shared
     * composer-name comparator.
     */
    public Comparator<SongItem> comparator = ComposerNameComparator.INSTANCE;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_composer, container, false);
        composerRecycler = view.findViewById(R.id.recyclerViewComposer);
        composerRecycler.setHasFixedSize(true);
        getContext();
        // With an empty list no adapter or layout manager is set.
        if (MusicService.composerList.size() >= 1) {
            // Sorts the shared MusicService list in place, so other readers see the new order.
            Collections.sort(MusicService.composerList, comparator);
            // The adapter gets the shared list itself, so later in-place changes to that list
            // reach the adapter.
            ComposersAdapter adapter = new ComposersAdapter(MusicService.composerList);
            composerRecycler.setAdapter(adapter);
            LayoutUtils.setupLayoutManager(RecyclerView.VERTICAL, false, composerRecycler);
        }
        return view;
    }


}
