/*
 * Fills a grid of recent songs, one grid_items_layout_recent cell per item showing title, artist
 * and image. Each cell gets a click handler that holds its position. Unlike the list adapters, it
 * sets no long-click handler and inflates cells directly from the adapter's own context.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of recent songs; art comes from imageUrl through Picasso rather than
 * MainActivity.loadAlbumArt.
 */
public class RecentGridAdapter extends RecyclerView.Adapter {
    public final ArrayList<SongItem> items;
    public final Context context;
    public RecentGridAdapter(Context context, ArrayList<SongItem> items){
        this.items = items;
        this.context = context;
        // Stable ids are on, and getItemId returns the position, so each id marks a slot rather
        // than a particular song.
        super.setHasStableIds(true);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position){
        RecentViewHolder recentViewHolder = (RecentViewHolder) holder;
        // Title and artist are read from the item at the bound position, so the list must still
        // hold that index when the bind happens.
        recentViewHolder.nameText.setText(items.get(position).title);
        recentViewHolder.artistText.setText(items.get(position).artist);
        // Without a URL, the image view gets back the layout's default art.
        if (items.get(position).imageUrl != null)
            Picasso.get().load(items.get(position).imageUrl).into(recentViewHolder.imageView, null);
        else recentViewHolder.imageView.setImageResource(R.drawable.album_art);
        recentViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public void setHasStableIds(boolean stableIds) {
        // Only delegates to the superclass; the constructor already calls the superclass version
        // directly.
        super.setHasStableIds(stableIds);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // create a new view
        View v = LayoutInflater.from(context).inflate(R.layout.grid_items_layout_recent, parent, false);
        return new RecentViewHolder(v);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so the pool never gives one cell's holder to a
        // different position.
        return position;
    }

    public class RecentViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, artistText;
        public ImageView imageView;

        public RecentViewHolder(View v) {
            super(v);
            // The holder stores its views in its own fields, which onBindViewHolder then writes
            // to.
            nameText = v.findViewById(R.id.music_file_name);
            artistText = v.findViewById(R.id.music_file_artist);
            imageView = v.findViewById(R.id.music_img);
        }
    }
}
