/*
 * Adapter that turns each SongItem of a caller's list into a music_items_artists row showing only
 * its artist field. onCreateViewHolder always builds an ArtistHolder, and onBindViewHolder fills
 * that holder's one TextView from the item at the position. View type and item id both equal the
 * position, so each row gets its own holder and ids follow row order rather than items.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

/**
 * List whose rows show only the artist name. Clicks pass this adapter and the bound position.
 */
public class LoadMoreArtistsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference, not copied: getItemCount and onBindViewHolder read the caller's list
     * directly, so its contents at bind time decide what is shown.
     */
    public final ArrayList<SongItem> items;
    public final Context context;

    public LoadMoreArtistsAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // The override of setHasStableIds below only forwards to super, so either call behaves the same.
        super.setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: parent only supplies layout parameters, and the RecyclerView
        // attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.music_items_artists, parent, false);
        return new ArtistHolder(v);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast always succeeds because onCreateViewHolder only ever creates ArtistHolder.
        ArtistHolder artistHolder = (ArtistHolder) holder;
        artistHolder.titleView.setText(items.get(position).artist);
        // A new handler is made on each bind, so it carries the position this row was last bound
        // at.
        artistHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The value follows the position, not the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns a distinct value equal to its index.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public class ArtistHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ArtistHolder(View itemView) {
            super(itemView);

            // The artist goes into the view with id music_file_name, the id the song row adapters
            // use for titles.
            titleView = itemView.findViewById(R.id.music_file_name);
        }
    }
}
