/*
 * Binds each SongItem to a grid_items_layout cell showing title, artist and art loaded by
 * MainActivity.loadAlbumArt. A tap or long press goes to ItemClickHandler or
 * MoreSheetLongClickListener with this adapter and the cell's position. The items list is the
 * caller's own and is read live by the item count and by binding, so edits need a notify call to
 * show.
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
 * Song grid labelled by track title. It reacts to long press as well as click.
 */
public class RecentlyPlayedAdapter extends RecyclerView.Adapter {

    public final ArrayList<SongItem> items;
    public final Context context;

    public RecentlyPlayedAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // Stable ids are switched on in the constructor, before RecyclerView can register
        // observers. Because ids equal positions, an insert or removal reassigns ids across cells.
        setHasStableIds(true);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the cell itself.
        View v = ViewInflater.inflateItem(parent, R.layout.grid_items_layout, parent, false);
        return new RecentHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        RecentHolder recentHolder = (RecentHolder) holder;
        // The title slot shows the track title here, not the album.
        recentHolder.titleView.setText(items.get(position).title);
        recentHolder.artistView.setText(items.get(position).artist);
        // Art is looked up from the list and the position, so the position must still be valid in
        // items when binding.
        MainActivity.loadAlbumArt(context, items,position, recentHolder.imageView);
        recentHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
        // Click and long press both receive this adapter and the position bound here.
        recentHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The value follows the position, not the item.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns a distinct value equal to its index.
        return position;
    }

    public class RecentHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;
        public ImageView imageView;

        public RecentHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            imageView = itemView.findViewById(R.id.music_img);
        }
    }
}
