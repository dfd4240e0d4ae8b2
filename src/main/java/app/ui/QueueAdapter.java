/*
 * Shows up to the first ten songs of a queue list as music_items rows with title, artist and art.
 * A tap or long press on a row goes to ItemClickHandler or MoreSheetLongClickListener with this
 * adapter and that row's position. Art comes from the song's URL through Picasso while streaming,
 * and otherwise from MainActivity.loadAlbumArt. The list is held by reference, so edits to it show
 * once notified.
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
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class QueueAdapter extends RecyclerView.Adapter {

    public final ArrayList<SongItem> songs;
    public final Context context;

    public QueueAdapter(Context context, ArrayList<SongItem> songs) {
        this.songs = songs;
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is never reused for a different
        // position.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's, and with attachToRoot
        // false because RecyclerView adds the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.music_items, parent, false);
        return new MusicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

        // The cast holds because onCreateViewHolder only ever returns a MusicViewHolder.
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;

        musicViewHolder.nameText.setText(this.songs.get(position).title);

        musicViewHolder.artistText.setText(this.songs.get(position).artist);

        // With streaming on, art comes from imageUrl only; a null URL puts back the layout's
        // default art, so a rebound row does not keep another song's image.
        if (MainActivity.isStreaming) {
            if (this.songs.get(position).imageUrl != null) {
                // Picasso loads into the row's image view with no callback. The URL is read again
                // from the list at the same position.
                Picasso.get().load(this.songs.get(position).imageUrl).into(musicViewHolder.artView, null);
            } else {
                musicViewHolder.artView.setImageResource(R.drawable.album_art);
            }
        } else {
            MainActivity.loadAlbumArt(context, songs, position, musicViewHolder.artView);
        }

        // The listeners capture the position at bind time.
        musicViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));

        musicViewHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));

    }

    @Override
    public int getItemCount() {
        // At most ten rows show; a list of 25 shows its first 10.
        return Math.min(this.songs.size(), 10);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position. Stable ids are never switched on in this adapter, so
        // RecyclerView does not rely on this value for identity.
        return position;
    }


    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public ImageView artView;

        public MusicViewHolder(View musicView) {
            super(musicView);

            nameText = musicView.findViewById(R.id.music_file_name);

            artistText = musicView.findViewById(R.id.music_file_artist);

            artView = musicView.findViewById(R.id.music_img);

        }
    }
}
