/*
 * Shows a SongItem list as grid cells of album, artist and cover art, with covers fetched by
 * Picasso from each item's imageUrl. Cells are inflated from grid_items_layout with the adapter's
 * context. Binding reads the list by position. A tap passes this adapter and the position to
 * ItemClickHandler.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class LoadMoreAlbumsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list, read by position on each bind.
     */
    public final ArrayList<SongItem> items;
    public final Context context;

    public LoadMoreAlbumsAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // With stable ids and getItemId returning the position, an item's id follows its index,
        // not its content.
        setHasStableIds(true);
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position means holders are not shared across positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the adapter's own context rather than the parent's.
        View view = LayoutInflater.from(this.context).inflate(R.layout.grid_items_layout, parent, false);
        return new GridViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        GridViewHolder viewHolder = (GridViewHolder) holder;

        // The first line shows the album, not the song title.
        viewHolder.nameText.setText(this.items.get(position).album);

        viewHolder.artistText.setText(this.items.get(position).artist);

        // A null imageUrl skips loading and puts back the layout's default art, so a rebound
        // cell does not keep another item's image.
        if (this.items.get(position).imageUrl != null) {
            // Picasso.get() returns the library's shared instance. With a null callback, the
            // result of the load is not reported back here.
            Picasso.get().load(items.get(position).imageUrl).into(viewHolder.artView, null);
        } else {
            viewHolder.artView.setImageResource(R.drawable.album_art);
        }

        // The click handler captures the position at bind time.
        viewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));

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
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }


    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public ImageView artView;

        /**
         * Each holder looks up its three views once, at creation.
         */
        public GridViewHolder(View gridView) {
            super(gridView);

            nameText = gridView.findViewById(R.id.music_file_name);

            artistText = gridView.findViewById(R.id.music_file_artist);

            artView = gridView.findViewById(R.id.music_img);

        }
    }
}
