/*
 * Shows album entries as grid cells with album name, artist and cover, one SongItem per cell. Item
 * ids and view types both equal the position, and each cell's click goes to an ItemClickHandler
 * built with this adapter and that position.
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

public class AlbumsGridAdapter extends RecyclerView.Adapter {
    public final ArrayList<SongItem> albums;
    public final Context context;

    public AlbumsGridAdapter(Context context, ArrayList<SongItem> albums) {
        this.albums = albums;
        this.context = context;
        // Stable ids have to be set before the adapter is registered with a RecyclerView, which
        // the constructor guarantees by doing it here.
        super.setHasStableIds(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) viewHolder;
        albumViewHolder.titleView.setText(this.albums.get(position).album);
        albumViewHolder.artistView.setText(this.albums.get(position).artist);
        // Picasso loads a cover only when imageUrl is non-null. Otherwise coverView goes back to
        // the layout's default art, so a rebound row drops the cover it showed before.
        if (this.albums.get(position).imageUrl != null) {
            Picasso.get().load(this.albums.get(position).imageUrl).into(albumViewHolder.coverView, null);
        } else {
            albumViewHolder.coverView.setImageResource(R.drawable.album_art);
        }
        // A new handler is made on every bind, carrying the position this cell was bound at.
        albumViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new AlbumViewHolder(LayoutInflater.from(this.context).inflate(R.layout.grid_items_layout_albums_online, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.albums.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids identify the same item only while the list is not
        // reordered or changed in the middle.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as view type gives every position its own type, so RecyclerView
        // reuses a holder only for the same position and onCreateViewHolder runs once per distinct
        // position shown.
        return position;
    }

    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * This cell's own views; binding writes through the holder that is passed in.
         */
        public TextView titleView;
        public TextView artistView;
        public ImageView coverView;

        public AlbumViewHolder(View view) {
            super(view);
            this.titleView = view.findViewById(R.id.music_file_name);
            this.artistView = view.findViewById(R.id.music_file_artist);
            this.coverView = view.findViewById(R.id.music_img);
        }
    }
}
