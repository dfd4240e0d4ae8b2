/*
 * Shows the device's albums as a three-column grid. onCreateView inflates the layout, stores its
 * recycler in a static field and calls showAlbums. showAlbums sorts MusicService.albumList in
 * place by the saved preference and then attaches the adapter.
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
import java.util.Objects;

public class AlbumsFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View albumsView = inflater.inflate(R.layout.frag__albums,container,false);

        albumsRecycler = albumsView.findViewById(R.id.recyclerViewAlbums);
        albumsRecycler.setHasFixedSize(true);

        showAlbums(getContext());


        return albumsView;
    }
    /**
     * This is static so showAlbums can run without a fragment instance, which means onCreateView
     * must set it before any call.
     */
    public static RecyclerView albumsRecycler;
    public static void showAlbums(Context context) {
        // When the list is empty, the recycler keeps whatever adapter and layout it already had.
        if (MusicService.albumList.size() > 0) {
            // A missing key falls back to Title, and a stored value matching no case leaves the
            // list in its current order.
            switch(Objects.requireNonNull(MainActivity.prefs.getString("SortAlbums", "Title")))
            {
                case "Recent": {
                    Collections.sort(MusicService.albumList, RecentlyAddedComparator.INSTANCE);
                }
                 break;case "Title": {
                    Collections.sort(MusicService.albumList, AlbumNameComparator.INSTANCE);
                }
                 break;case "Artist": {
                    Collections.sort(MusicService.albumList, ArtistNameComparator.INSTANCE);
                }
            }
            albumsRecycler.setAdapter(new LibraryAlbumsAdapter(context,MusicService.albumList));
            albumsRecycler.setLayoutManager(new GridLayoutManager(context,3,RecyclerView.VERTICAL,false));
        }
    }
}
