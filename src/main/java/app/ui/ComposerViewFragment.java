/*
 * Builds MusicService.composerSongs each time the view is created and shows it in a three-column
 * grid. The list holds one song per album, taken from the songs whose composer contains the static
 * composerName. onCreateView filters MusicService.allSongs and stores the RecyclerView in a static
 * field. setupGrid then sorts that shared list by the "SortComposersAlbums" preference and
 * attaches a new ComposerAlbumsAdapter. Because the list and the recycler are both static,
 * setupGrid can be called again later to re-sort without rebuilding the view.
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

import java.util.ArrayList;
import java.util.Collections;

/**
 * One composer's albums, three a row, sorted by the saved preference.
 */
public class ComposerViewFragment extends Fragment
{
    /**
     * Static, so every instance of the fragment filters by whatever value was stored last.
     */
    public static String composerName;
    /**
     * Replaced on each onCreateView, so setupGrid always works on the recycler of the most
     * recently created view.
     */
    public static RecyclerView composerAlbumsRecycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.frag__composer__view, container, false);
        // Rebuilt on every view creation. composerName must be set first.
        MusicService.composerSongs = new ArrayList<>();

        // keep one song per album among the songs of the selected composer
        ArrayList<String> albums = new ArrayList<>();
        // Example: songs A (album X, composer "Bach"), B (album X, "Bach") and C (album Y, "J.S.
        // Bach") with composerName "Bach" keep A and C. B is dropped because it repeats album X,
        // and C is kept because "J.S. Bach" contains "Bach".
        for (int i = 0; i < MusicService.allSongs.size(); i++)
        {
            // Songs with a null composer are skipped.
            if (MusicService.allSongs.get(i).composer != null)
            {
                // Substring match on the composer. Only the first matching song of each album, in
                // allSongs order, is kept.
                if (!albums.contains(MusicService.allSongs.get(i).album)
                        && MusicService.allSongs.get(i).composer.contains(composerName))
                {
                    // An album is marked as seen only once one of its songs matches, so a
                    // non-matching song never blocks its album.
                    albums.add(MusicService.allSongs.get(i).album);
                    MusicService.composerSongs.add(MusicService.allSongs.get(i));
                }
            }
        }

        composerAlbumsRecycler = rootView.findViewById(R.id.recyclerViewComposerView);
        composerAlbumsRecycler.setHasFixedSize(true);
        // composerAlbumsRecycler is assigned above, and setupGrid depends on it being set.
        setupGrid(getContext());

        return rootView;
    }

    /**
     * Static and reused after the sort preference changes; it needs composerAlbumsRecycler from
     * onCreateView.
     */
    public static void setupGrid(Context context)
    {
        // With no matching songs, no adapter or layout manager is set.
        if (MusicService.composerSongs.size() >= 1)
        {
            // A missing preference defaults to "Title". An unknown value leaves the list in
            // collection order.
            switch (MainActivity.prefs.getString("SortComposersAlbums", "Title")) {
                case "Title":
                    // Collections.sort reorders the shared list in place, so every other reader of
                    // MusicService.composerSongs sees the new order too.
                    Collections.sort(MusicService.composerSongs, AlbumNameComparator.INSTANCE);
                    break;
                case "Artist":
                    Collections.sort(MusicService.composerSongs, ArtistNameComparator.INSTANCE);
                    break;
                case "Recent":
                    Collections.sort(MusicService.composerSongs, RecentlyAddedComparator.INSTANCE);
                    break;
            }
            // A new adapter is made on every call and replaces any earlier one, so a re-sort shows
            // without notifying the old adapter.
            ComposerAlbumsAdapter trackAdapter = new ComposerAlbumsAdapter(context, MusicService.composerSongs); // assign an adapter
            composerAlbumsRecycler.setAdapter(trackAdapter);
            // Three columns, scrolling vertically.
            composerAlbumsRecycler.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        }
    }
}
