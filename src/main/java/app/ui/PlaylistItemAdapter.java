/*
 * Shows a playlist's songs in a RecyclerView using music_item_playlist rows, binding title, artist
 * and album art. Each bind sets click and long-click handlers for that position. Each row also has
 * a delete image, whose listener is attached once when the holder is created and receives the
 * holder itself rather than a position.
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

public class PlaylistItemAdapter extends RecyclerView.Adapter {
    public final ArrayList<SongItem> items;

    public final Context context;

    public PlaylistItemAdapter(Context context, ArrayList<SongItem> items){
        this.items = items;
        this.context = context;
        // Stable ids come from getItemId, which returns the position. An id therefore belongs to a
        // slot and shifts when items before it are removed.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position){
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder)holder;
        playlistViewHolder.nameText.setText(items.get(position).title);
        playlistViewHolder.artistText.setText(items.get(position).artist);
        MainActivity.loadAlbumArt(context, items, position, playlistViewHolder.imageView);
        // The handlers are rebuilt on every bind so they carry the row's current position.
        playlistViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        playlistViewHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // create a new view
        View v = ViewInflater.inflateItem(parent, R.layout.music_item_playlist, parent, false);
        return new PlaylistViewHolder(v);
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
        // One view type per position keeps holders from being shared between rows in the recycled
        // pool.
        return position;
    }

    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        // The delete listener reaches the list and context through the holder.
        public final PlaylistItemAdapter adapter = PlaylistItemAdapter.this;
        public TextView nameText, artistText;
        public ImageView imageView;

        public PlaylistViewHolder(View v) {
            super(v);
            // The holder stores its views in its own fields, which onBindViewHolder then writes
            // to.
            nameText = v.findViewById(R.id.music_file_name);
            artistText = v.findViewById(R.id.music_file_artist);
            imageView = v.findViewById(R.id.music_img);
            ImageView deleteItem = v.findViewById(R.id.deleteItem);
            // Wired here rather than in onBindViewHolder, so it is set once per holder and is not
            // reset on every bind.
            deleteItem.setOnClickListener(new PlayAlbumClickListener(this));
        }
    }
}
