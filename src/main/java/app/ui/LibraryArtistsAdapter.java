/*
 * Binds a SongItem list to rows that each show the item's artist text, inflated from
 * music_items_artists through ViewInflater. A tap passes this adapter and the row position to
 * ItemClickHandler. The list is kept by reference, so binding reflects what the caller has put
 * into it by then.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

public class LibraryArtistsAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given; read by position on every bind and by getItemCount.
     */
    public final ArrayList<SongItem> items;

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        ArtistViewHolder holder = (ArtistViewHolder) viewHolder;
        holder.fileNameView.setText(this.items.get(position).artist);
        // A new handler is made on each bind, holding this adapter and that bind's position.
        holder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is ignored, so every row uses music_items_artists.
        return new ArtistViewHolder(ViewInflater.inflateItem(viewGroup, R.layout.music_items_artists, viewGroup, false));
    }

    public LibraryArtistsAdapter(ArrayList<SongItem> items) {
        this.items = items;
        // Ids are positions, so an item's id changes if the list is reordered.
        setHasStableIds(true);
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
        // Every position is its own view type, so a holder is only reused for the same position.
        return position;
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder {
        /**
         * This row's own name view; binding writes through the holder that is passed in.
         */
        public TextView fileNameView;

        public ArtistViewHolder(View view) {
            super(view);
            this.fileNameView = view.findViewById(R.id.music_file_name);
        }
    }
}
