/*
 * Fills a grid with cells of album, artist and cover art, one for each SongItem in the list given
 * to the constructor. Cells are inflated from grid_items_layout with the adapter's context. Cover
 * art comes from MainActivity.loadAlbumArt, which receives the whole list and the cell position. A
 * tap passes this adapter and the position to ItemClickHandler.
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
import com.zenratix.iosmusicapp.MainActivity;

import java.util.ArrayList;

/**
 * Grid of songs. Each cell shows the song's album and artist, and loads cover art for that
 * position.
 */
public class LibraryAlbumsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<SongItem> songs;
    public final Context context;
    public AlbumViewFragment albumFragment;

    public LibraryAlbumsAdapter(Context context, ArrayList<SongItem> songList) {
        songs = songList;
        this.context = context;
        // Called in the constructor, before RecyclerView registers as an observer, since
        // setHasStableIds is rejected once observers exist.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate layout
        View rowView = LayoutInflater.from(context).inflate(R.layout.grid_items_layout, parent, false);
        // viewType is not read, so every cell uses the same layout.
        return new GridViewHolder(rowView);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        GridViewHolder gridHolder = (GridViewHolder) holder;

        // The first text view shows the song's album rather than its title.
        gridHolder.fileNameView.setText(songs.get(position).album);
        gridHolder.artistView.setText(songs.get(position).artist);
        // Art is loaded from the whole list with the cell position as index, so songs and
        // positions must stay aligned.
        MainActivity.loadAlbumArt(context, songs, position, gridHolder.coverView);
        // set the on click listener
        gridHolder.itemView.setOnClickListener(new ItemClickHandler(this,position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Id equals position, which matches the stable-ids promise only while the order is unchanged.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so holders are never shared between positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class GridViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public TextView artistView;
        public ImageView coverView;
        /**
         * Looks up the three views once; every later bind of this holder reuses them.
         */
        public GridViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            coverView = itemView.findViewById(R.id.music_img);

        }

    }
}
