/*
 * Search results adapter that shows each SongItem's album name and art in a music_items row. A tap
 * or long press goes to ItemClickHandler or MoreSheetLongClickListener with the bound position.
 * The songs field is public and can be reassigned. The item count and binding read whatever list
 * it holds at that moment, so a swap needs a notify call to show.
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
 * Song list adapter whose list is not final, so callers can replace songs after construction.
 */
public class SearchAlbumAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<SongItem> songs;
    public final Context context;

    // constructor
    public SearchAlbumAdapter(Context context) {
        this.context = context;
        // Starts empty, so getItemCount is 0 and nothing binds until songs is filled or replaced.
        this.songs = new ArrayList<>();
        // Switched on in the constructor, before RecyclerView can attach observers. Ids equal
        // positions, so they do not follow a song when the list changes.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate layout
        View rowView = LayoutInflater.from(context).inflate(R.layout.music_items, parent, false);
        return new AlbumViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        AlbumViewHolder albumHolder = (AlbumViewHolder) holder;
        // get song at position
        albumHolder.fileNameView.setText(songs.get(position).album);
        // Art is looked up by list and index, so the position must be valid in the current songs
        // list.
        MainActivity.loadAlbumArt(context, songs, position, albumHolder.coverView);

        // set the click listeners
        albumHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        // Both the short press and the long press capture the position at bind time.
        albumHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView never reuses a holder across positions.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public ImageView coverView;

        public AlbumViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.music_file_name);
            coverView = itemView.findViewById(R.id.music_img);

        }

    }
}
