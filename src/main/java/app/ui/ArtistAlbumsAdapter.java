/*
 * Grid adapter whose cells show a song's album name and artist, with the cover that
 * MainActivity.loadAlbumArt loads for that position. The position is both item id and view type,
 * so each index gets its own GridViewHolder, built once in onCreateViewHolder and filled in
 * onBindViewHolder. A tap goes to ItemClickHandler with this adapter and the bound position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.ArrayList;

/**
 * Grid of songs showing each item's album and artist. The list passed in is used directly, not
 * copied.
 */
public class ArtistAlbumsAdapter extends RecyclerView.Adapter{
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= ViewInflater.inflateItem(parent, R.layout.grid_items_layout,
                parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((GridViewHolder)holder).titleText.setText(songs.get(position).album);
        ((GridViewHolder)holder).artistText.setText(songs.get(position).artist);

        // loadAlbumArt gets the whole list and the index, not the song itself.
        MainActivity.loadAlbumArt(context,songs,position,((GridViewHolder)holder).imageView);

        ((GridViewHolder)holder).itemView.setOnClickListener(new ItemClickHandler(ArtistAlbumsAdapter.this,position));
    }

    /**
     * Caches the title, artist and image views so a bind does no lookups.
     */
    public class GridViewHolder extends RecyclerView.ViewHolder
    {
        public TextView titleText,artistText;
        public ImageView imageView;
        public GridViewHolder(@NonNull View itemView)
        {
            super(itemView);
            titleText=itemView.findViewById(R.id.music_file_name);
            artistText=itemView.findViewById(R.id.music_file_artist);
            imageView=itemView.findViewById(R.id.music_img);
        }
    }
    
    @Override
    public int getItemCount() {
        // Reads the live list size, so the caller must notify after changing the list.
        return songs.size();
    }
    /**
     * Passed to loadAlbumArt on every bind.
     */
    public final Context context;
    /**
     * There is one cell per list entry, so several songs from the same album give several cells.
     */
    public final ArrayList<SongItem> songs;

    public ArtistAlbumsAdapter(Context context, ArrayList<SongItem> songs)
    {
        this.songs=songs;
        this.context = context;
        // Set before the adapter is attached, since RecyclerView refuses this change once
        // observers exist.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes whenever the list is reordered.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // The view type is the position, so each row gets its own type and holders are not shared
        // between positions.
        return position;
    }
}
