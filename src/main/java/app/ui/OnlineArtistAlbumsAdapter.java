/*
 * Every entry of the list becomes one cell; the adapter does not group songs by album, so any
 * grouping must happen before the list is passed in. onCreateViewHolder builds an ItemViewHolder
 * from grid_items_layout through ViewInflater, and onBindViewHolder writes album and artist text,
 * sets the art, and gives a new ItemClickHandler this adapter and the position. Ids and view types
 * both equal positions.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Grid of online songs. Each cell shows the album and artist, plus album art when a URL is
 * present.
 */
public class OnlineArtistAlbumsAdapter extends RecyclerView.Adapter
{
    /**
     * Held by reference, not copied; positions index straight into the caller's list.
     */
    public final ArrayList<SongItem> songs;

    //Constructor
    public OnlineArtistAlbumsAdapter(Context context, ArrayList<SongItem> songs) {
        this.songs = songs;
        // Ids are the positions. An id stays tied to a song only while the list is not reordered
        // or resized.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewInflater.inflateItem(parent, R.layout.grid_items_layout, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast always succeeds because onCreateViewHolder only ever returns ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // The cell's main text is the album, not the song title, placed in the view with id
        // music_file_name.
        itemViewHolder.titleView.setText(songs.get(position).album);
        itemViewHolder.artistView.setText(songs.get(position).artist);
        String imageUrl = songs.get(position).imageUrl;
        // Songs with no album art skip the Picasso load and get the layout's default art back.
        if (imageUrl != null) {
            // Picasso loads asynchronously and sets the art once the download finishes; the null
            // argument means no callback.
            Picasso.get().load(songs.get(position).imageUrl)
                    .into(itemViewHolder.imageView, null);
        } else {
            itemViewHolder.imageView.setImageResource(R.drawable.album_art);
        }

        // Each bind creates a new handler that captures the current position.
        itemViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public long getItemId(int position) {
        // With stable ids on, RecyclerView treats whatever song sits at a position as the same
        // item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, so a holder created for one position is never
        // reused at another.
        return position;
    }


    //Inner class
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView, artistView;
        public ImageView imageView;

        public ItemViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            // These ids must exist in grid_items_layout, or the bind step's setText or image calls
            // throw on a null view.
            imageView = itemView.findViewById(R.id.music_img);
        }
    }
}
