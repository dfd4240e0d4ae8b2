/*
 * Shows a list of SongItem entries in a RecyclerView, inflating one layout per row and putting
 * each item's artist and album into the row's two text views. Item ids equal positions and are
 * declared stable when the adapter is built. Clicks go to an ItemClickHandler created with this
 * adapter and the bound position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

public class ArtistGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SongItem> items;

    public class ArtistHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;

        public ArtistHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.music_file_name);
            this.artistView = view.findViewById(R.id.music_file_artist);
        }
    }

    public ArtistGridAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // Stable ids are turned on before any RecyclerView can observe the adapter, because
        // RecyclerView refuses this change once observers are registered.
        super.setHasStableIds(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        ArtistHolder artistHolder = (ArtistHolder) holder;
        // The first text view gets the item's artist, and the next line puts the album in the
        // second.
        artistHolder.titleView.setText(this.items.get(position).artist);
        artistHolder.artistView.setText(this.items.get(position).album);
        // A new handler is created on every bind, so a rebound row always reports its current
        // position.
        artistHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ArtistHolder(LayoutInflater.from(this.context).inflate(R.layout.grid_items_layout_artists_online, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView reuses a holder only for that
        // same position, never for a different one.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
}
