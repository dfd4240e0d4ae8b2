/*
 * Binds a list of songs to a RecyclerView, with one music_items row per song showing title, artist
 * and album art. Each bound row gets a click handler and a long-click handler that carry the row's
 * position. The list is the caller's own object, so changes the caller makes to it appear once the
 * adapter is notified.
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

public class MusicItemAdapter extends RecyclerView.Adapter {
    public final ArrayList<SongItem> items;

    public final Context context;

    public MusicItemAdapter(Context context, ArrayList<SongItem> items){
        this.items = items;
        this.context = context;
        // With stable ids on, RecyclerView uses getItemId, which here is just the position. An id
        // therefore follows the slot rather than the song.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position){
        MusicViewHolder musicViewHolder = (MusicViewHolder)holder;
        musicViewHolder.nameText.setText(items.get(position).title);
        musicViewHolder.artistText.setText(items.get(position).artist);
        // Album art is loaded from the whole list plus the position, not from the single item.
        MainActivity.loadAlbumArt(context, items, position, musicViewHolder.imageView);
        // The handlers are rebuilt on every bind so they always carry the row's current position.
        musicViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        musicViewHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // create a new view
        View v = ViewInflater.inflateItem(parent, R.layout.music_items, parent, false);
        return new MusicViewHolder(v);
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
        // Returning the position makes every row its own view type, so recycled holders are pooled
        // per position and not shared across rows.
        return position;
    }

    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, artistText;
        public ImageView imageView;

        public MusicViewHolder(View v) {
            super(v);
            // The holder stores its views in its own fields, which onBindViewHolder then writes
            // to.
            nameText = v.findViewById(R.id.music_file_name);
            artistText = v.findViewById(R.id.music_file_artist);
            imageView = v.findViewById(R.id.music_img);
        }
    }
}
