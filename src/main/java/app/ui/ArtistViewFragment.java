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
 * Lists songs whose artist contains artistName, keeps one per album, sorts them by the saved
 * preference and shows three per row.
 */
public class ArtistViewFragment extends Fragment
{
    public static String artistName;
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__artist__view, container, false);

        // artistAlbums is rebuilt on every view creation. Entries with a null artist are skipped.
        MusicService.artistAlbums = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < MusicService.allSongs.size(); i++) {
            if (MusicService.allSongs.get(i).artist != null) {
                // Only the first song of each album is kept, so each album shows once.
                if (!names.contains(MusicService.allSongs.get(i).album)) {
                    // This is a substring match, so "A & B" matches both artistName "A" and "B".
                    if (MusicService.allSongs.get(i).artist.contains(artistName)) {
                        names.add(MusicService.allSongs.get(i).album);
                        MusicService.artistAlbums.add(MusicService.allSongs.get(i));
                    }
                }
            }
        }

        recyclerView = view.findViewById(R.id.recyclerViewArtistView);
        recyclerView.setHasFixedSize(true);

        applySort(requireContext());

        return view;
    }

    /**
     * When artistAlbums is empty, nothing happens and no adapter is set.
     */
    public static void applySort(Context context) {
        if (MusicService.artistAlbums.size() >= 1) {
            // A preference value matching no case leaves artistAlbums in its current order, but the
            // adapter is still set.
            switch (MainActivity.prefs.getString("SortArtistsAlbums", "Title")) {

                case "Title":
                    Collections.sort(MusicService.artistAlbums, AlbumNameComparator.INSTANCE);
                    break;

                case "Artist":
                    Collections.sort(MusicService.artistAlbums, ArtistNameComparator.INSTANCE);
                    break;

                case "Recent":
                    Collections.sort(MusicService.artistAlbums, RecentlyAddedComparator.INSTANCE);
                    break;

            }

            recyclerView.setAdapter(new ArtistAlbumsAdapter(context, MusicService.artistAlbums));
            recyclerView.setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));

        }
    }
}
