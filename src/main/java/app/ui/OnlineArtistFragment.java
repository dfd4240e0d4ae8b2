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
 * Online counterpart of the artist view. It filters onlineSongs into onlineArtistAlbums by artist,
 * keeps one entry per album, and shows three per row.
 */
public class OnlineArtistFragment extends Fragment
{
    public static String artistName;
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_artist_view_online, container, false);

        // onlineArtistAlbums is replaced on every view creation, so the adapter always receives a
        // fresh list.
        MusicService.onlineArtistAlbums = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < MusicService.onlineSongs.size(); i++) {
            if (MusicService.onlineSongs.get(i).artist != null) {
                if (!names.contains(MusicService.onlineSongs.get(i).album)) {
                    // Substring match on the artist. Entries with a null artist or an already-seen
                    // album are skipped.
                    if (MusicService.onlineSongs.get(i).artist.contains(artistName)) {
                        names.add(MusicService.onlineSongs.get(i).album);
                        MusicService.onlineArtistAlbums.add(MusicService.onlineSongs.get(i));
                    }
                }
            }
        }

        recyclerView = view.findViewById(R.id.recyclerViewArtistViewOnline);
        recyclerView.setHasFixedSize(true);
        // No sorting is applied, so the order follows onlineSongs.
        recyclerView.setAdapter(new OnlineArtistAlbumsAdapter(requireContext(), MusicService.onlineArtistAlbums));
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false));

        return view;
    }
}
