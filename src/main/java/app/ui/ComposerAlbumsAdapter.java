/*
 * Grid adapter that shows each song's album and artist, with the cover that
 * MainActivity.loadAlbumArt loads for its position. View type and id are both the position, so
 * each index gets its own AlbumGridHolder, created in onCreateViewHolder and filled in
 * onBindViewHolder. A tap passes this adapter and the position to ItemClickHandler.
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
 * Grid of songs labelled by album and artist. Clicks are forwarded with the bound position.
 */
public class ComposerAlbumsAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, so the caller must notify after changing the list.
     */
    public final ArrayList<SongItem> items;
    /**
     * Given to loadAlbumArt on each bind.
     */
    public final Context context;
    public ComposerAlbumViewFragment albumFragment;

    public ComposerAlbumsAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // Called with true in the constructor, before any item is bound.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = ViewInflater.inflateItem(parent, R.layout.grid_items_layout, parent, false);
        return new AlbumGridHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast holds because onCreateViewHolder only returns AlbumGridHolder.
        AlbumGridHolder gridHolder = (AlbumGridHolder) holder;
        // The title slot shows the album name, not the track title.
        gridHolder.titleView.setText(items.get(position).album);
        gridHolder.artistView.setText(items.get(position).artist);
        // The list and the index are passed, and loadAlbumArt picks the song from them.
        MainActivity.loadAlbumArt(context,items, position, gridHolder.imageView);
        // The listener captures the position at bind time.
        gridHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public int getItemCount() {
        // Zero items means no cells and no cover loads.
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The value follows the position, not the item, so it changes when items shift.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns a distinct value equal to its index.
        return position;
    }

    /**
     * Looks up its three views once, so binding does no view searches.
     */
    public class AlbumGridHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;
        public ImageView imageView;

        public AlbumGridHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            imageView = itemView.findViewById(R.id.music_img);
        }
    }
}
