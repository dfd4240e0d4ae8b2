/*
 * Filters MusicService.onlineSongs down to one song per album for the artist named in the static
 * artistName. It stores the result in MusicService.artistOnlineSongs and shows it in a
 * three-column grid through LoadMoreArtistAlbumsAdapter. artistName and the RecyclerView are
 * static, so they are shared by every instance and visible to other code.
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

import java.util.ArrayList;

/**
 * One online artist's albums, three a row, opened from the load-more artists list.
 */
public class LoadMoreArtistViewFragment extends Fragment {
    /**
     * Static and public. LoadMoreArtistAlbumTitleAnimator also reads it for the back4thText label.
     */
    public static String artistName;
    public static RecyclerView recyclerView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // MusicService.artistOnlineSongs is rebuilt on every view creation. It keeps only the
        // first song of each album among songs whose artist contains artistName.
        View view = inflater.inflate(R.layout.frag_artist_view_online, container, false);
        MusicService.artistOnlineSongs= new ArrayList<>();
        ArrayList<String> albums= new ArrayList<>();
        // Example: with artistName "Ann", the songs (Ann, Album1), (Ann & Bo, Album1) and (Annie,
        // Album2) keep the first and the third. The second repeats Album1, and "Annie" contains
        // "Ann".
        for (int i=0;i<MusicService.onlineSongs.size();i++)
        {
            // Songs with a null artist are skipped.
            if (MusicService.onlineSongs.get(i).artist !=null && !albums.contains(MusicService.onlineSongs.get(i).album)) {
                // This is a case-sensitive substring match. artistName must be set first, because
                // String.contains throws on null.
                if (MusicService.onlineSongs.get(i).artist.contains(artistName)) {
                    albums.add(MusicService.onlineSongs.get(i).album);
                    MusicService.artistOnlineSongs.add(MusicService.onlineSongs.get(i));
                }
            }
        }
        // Stored statically, replacing the recycler of any earlier view.
        recyclerView = view.findViewById(R.id.recyclerViewArtistViewOnline);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new LoadMoreArtistAlbumsAdapter(MusicService.artistOnlineSongs));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        return view;
    }
}
