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

import java.util.ArrayList;

public class ArtistGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<SongItem> items;

    public class AlbumHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView artistView;

        public AlbumHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.music_file_name);
            this.artistView = (TextView) view.findViewById(R.id.music_file_artist);
            ImageView imageView = (ImageView) view.findViewById(R.id.music_img);
        }
    }

    /**
     * The caller owns the list, and the adapter displays it in its current order.
     */
    public ArtistGridAdapter(Context context, ArrayList<SongItem> arrayList) {
        this.items = arrayList;
        this.context = context;
        super.setHasStableIds(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int i) {
        AlbumHolder albumHolder = (AlbumHolder) holder;
        albumHolder.titleView.setText(this.items.get(i).artist);
        // This line shows the album rather than the artist.
        albumHolder.artistView.setText(this.items.get(i).album);
        albumHolder.itemView.setOnClickListener(new ItemClickHandler(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AlbumHolder(LayoutInflater.from(this.context).inflate(R.layout.grid_items_layout_artists_online, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * One view type per position, so each position gets its own holder.
     */
    @Override
    public int getItemViewType(int i) {
        return i;
    }

    /**
     * Delegates straight to the superclass; the constructor bypasses it by calling super directly.
     */
    @Override
    public void setHasStableIds(boolean hasStableIds) {
        super.setHasStableIds(hasStableIds);
    }
}
