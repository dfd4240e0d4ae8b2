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
 * Online counterpart of the artist view. It filters listU into listI by artist, keeps one entry
 * per title, and shows three per row.
 */
public class OnlineArtistFragment extends Fragment
{
    public static String artistName;
    public static RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_artist_view_online, container, false);

        // listI is replaced on every view creation, so the adapter always receives a fresh list.
        MusicService.listI = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();

        for (int i = 0; i < MusicService.listU.size(); i++) {
            if (MusicService.listU.get(i).artist != null) {
                if (!names.contains(MusicService.listU.get(i).title)) {
                    // Substring match on the artist. Entries with a null artist or an already-seen
                    // title are skipped.
                    if (MusicService.listU.get(i).artist.contains(artistName)) {
                        names.add(MusicService.listU.get(i).title);
                        MusicService.listI.add(MusicService.listU.get(i));
                    }
                }
            }
        }

        recyclerView = view.findViewById(R.id.recyclerViewArtistViewOnline);
        recyclerView.setHasFixedSize(true);
        // No sorting is applied, so the order follows listU.
        recyclerView.setAdapter(new OnlineArtistSongAdapter(V(), MusicService.listI));
        recyclerView.setLayoutManager(new GridLayoutManager(g(), 3, RecyclerView.VERTICAL, false));

        return view;
    }
}
