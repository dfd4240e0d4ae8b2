/*
 * Binds a caller's SongItem list into music_items rows with title, artist and art.
 * onCreateViewHolder creates a SongViewHolder, and onBindViewHolder writes the song at the
 * position into that holder's views, choosing between a Picasso load and the bundled album_art
 * drawable by whether imageUrl is set. Ids and view types both equal positions.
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

public class LoadMoreRecentAdapter extends RecyclerView.Adapter<LoadMoreRecentAdapter.SongViewHolder> {
    public final Context context;
    /**
     * Held by reference: getItemCount and onBindViewHolder read the caller's list as it is at bind
     * time, so positions index straight into it.
     */
    public final ArrayList<SongItem> songs;


    public LoadMoreRecentAdapter(Context context, ArrayList<SongItem> songs) {
        this.songs = songs;
        this.context = context;
        // This is set here, before any observer registers, because RecyclerView rejects the change
        // after that.
        super.setHasStableIds(true);


    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.music_items, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id shifts when rows before it are added or removed.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never shared between positions.
        return position;
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(SongViewHolder holder, @SuppressLint("RecyclerView") int position) {

            holder.nameText.setText(songs.get(position).title);

            holder.artistText.setText(songs.get(position).artist);

            // With no imageUrl, nothing is loaded and the image gets back what the layout gives it.
            if (songs.get(position).imageUrl != null) {
                // Picasso loads asynchronously and sets the image when the download finishes; the
                // null second argument means no success or error callback.
                Picasso.get().load(songs.get(position).imageUrl).into(holder.albumArt, null);
            } else {
                // Bundled drawable for songs that have no imageUrl.
                holder.albumArt.setImageResource(R.drawable.album_art);
            }
        // The listener keeps the position captured at bind time.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Only forwards to super; the constructor calls super directly, so overriding this changes
     * nothing there.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }


    /**
     * The constructor fills the holder's own view fields, which onBindViewHolder writes into.
     */
    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public ImageView albumArt;


        public SongViewHolder(View view) {
            super(view);
            // These ids must exist in music_items; otherwise findViewById returns null and the
            // first setText in onBindViewHolder throws.
            nameText = view.findViewById(R.id.music_file_name);
            artistText = view.findViewById(R.id.music_file_artist);
            albumArt = view.findViewById(R.id.music_img);
        }
    }

}
