/*
 * Shows songs as numbered album rows with title, artist and track number. Because the view type is
 * the position, onCreateViewHolder inflates one row per index and onBindViewHolder fills it from
 * the list entry at that index. Taps go to ItemClickHandler and long presses to
 * MoreSheetLongClickListener, each given this adapter and the position.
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

import java.util.ArrayList;

/**
 * Holds the caller's list by reference, so changes made to that list show up here after the next
 * notify or rebind.
 */
public class AlbumSheetAdapter extends RecyclerView.Adapter {

    /**
     * Read on every bind and every size query. An empty list gives zero rows.
     */
    public final ArrayList<SongItem> songs;
    public final Context context;

    public AlbumSheetAdapter(@NonNull Context context, ArrayList<SongItem> songs) {
        this.songs = songs;
        this.context = context;
        // Called in the constructor, before the adapter is attached. getItemId below supplies the
        // positional ids.
        setHasStableIds(true);
    }

    /**
     * The id is the position, so ids stay stable only while the list is not reordered, inserted
     * into or shortened.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = ViewInflater.inflateItem(parent, R.layout.music_items_album_view, parent, false);
        return new AlbumViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only ever creates AlbumViewHolder.
        AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
        // These are the bound holder's own views.
        viewHolder.titleView.setText(songs.get(position).title);
        viewHolder.artistView.setText(songs.get(position).artist);
        // The track value is shown as it is, with no reformatting.
        viewHolder.trackNoView.setText(songs.get(position).track);
        // Both listeners capture the position at bind time and keep it until the row is bound
        // again.
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        viewHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }

    /**
     * Every position is its own view type, so a holder is only reused for the same position. Each
     * first bind of a position therefore follows a fresh onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Keeps its own row's views, so binding one holder never touches another row.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        // This row's views; onBindViewHolder writes into these
        public TextView titleView, artistView;
        public TextView trackNoView;

        /**
         * Looks the three views up once, so every later bind reuses them.
         */
        public AlbumViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            trackNoView = itemView.findViewById(R.id.trackNo);
        }
    }
}
