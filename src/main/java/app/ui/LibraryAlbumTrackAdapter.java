/*
 * Binds a SongItem list to rows of title, artist and track number inflated from
 * music_items_album_view. The adapter keeps the caller's list and context by reference. Each
 * holder reads the context as it is built. Listeners are made anew on every bind, using that
 * bind's position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.ArrayList;

/**
 * Same rows as OnlineArtistAlbumSongAdapter. A tap goes to ItemClickHandler, and a long press goes to
 * MoreSheetLongClickListener, each with this adapter and the row position.
 */
public class LibraryAlbumTrackAdapter extends RecyclerView.Adapter<LibraryAlbumTrackAdapter.TrackViewHolder>{
    /**
     * Read by position on every bind; the rows show changes to this list only after the adapter is
     * notified of them.
     */
    public final ArrayList<SongItem> songs;
    public final Context context;

    @NonNull
    @Override
    public TrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = ViewInflater.inflateItem(parent,R.layout.music_items_album_view,parent,false);
        return new TrackViewHolder(item);
    }
    @Override
    public void onBindViewHolder(@NonNull TrackViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(songs.get(position).title);
        holder.artistText.setText(songs.get(position).artist);
        holder.trackNoText.setText(songs.get(position).track);
        // Both listeners capture this bind's position. Each position has its own view type, so a
        // holder is only rebound at the same position and the captured value always matches the
        // row.
        holder.itemView.setOnClickListener(new ItemClickHandler(this,position));
        holder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
    @Override
    public long getItemId(int position) {
        // The id is the row position. It matches the same song only while the list keeps its
        // order.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is reused only for the same position.
        return position;
    }
    public LibraryAlbumTrackAdapter(Context context, ArrayList<SongItem> songs){
        this.songs = songs;
        this.context = context;
        // RecyclerView rejects setHasStableIds once the adapter has observers, so it is set in the
        // constructor.
        setHasStableIds(true);
    }
    /**
     * A non-static inner class, so its constructor can read the adapter's context field; holders
     * can only be built from an adapter instance.
     */
    public class TrackViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public TextView trackNoText;

        public TrackViewHolder(@NonNull View itemView) {
            super(itemView);
            // Every new holder reassigns MainActivity.prefs to the private "MusicPrefs"
            // preferences. Once the first row is created, prefs is set.
            MainActivity.prefs = context.getSharedPreferences("MusicPrefs", Context.MODE_PRIVATE);
            // The three views are looked up once per holder and reused on every later bind of it.
            nameText = itemView.findViewById(R.id.music_file_name);
            artistText = itemView.findViewById(R.id.music_file_artist);
            trackNoText = itemView.findViewById(R.id.trackNo);
        }
    }
}
