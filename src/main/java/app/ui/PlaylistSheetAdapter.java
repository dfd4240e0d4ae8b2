/*
 * Binds a list of SongItem to music_items rows. Each row shows the title and artist, and
 * MainActivity.loadAlbumArt fills the image from the list and position. The adapter keeps a
 * reference to the caller's list, so item count and binding read it live, and changes need a
 * notify call to appear. No click or long-press listeners are set on these rows.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.ArrayList;

public class PlaylistSheetAdapter extends RecyclerView.Adapter<PlaylistSheetAdapter.MusicViewHolder> {
    public final Context context;
    public final ArrayList<SongItem> songs;

    public PlaylistSheetAdapter(Context context, ArrayList<SongItem> songs) {
        this.songs = songs;
        this.context = context;
        // This is called in the constructor because RecyclerView rejects a change to stable ids
        // once the adapter has observers.
        setHasStableIds(true);
    }

    @Override
    public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot stays false because RecyclerView attaches rows itself.
        return new MusicViewHolder(ViewInflater.inflateItem(parent, R.layout.music_items, parent, false));
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so with stable ids on, an insert or removal moves ids onto
        // different songs.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is never recycled into another row.
        return position;
    }

    @Override
    public void onBindViewHolder(MusicViewHolder holder, int position) {


        holder.nameText.setText(songs.get(position).title);

        holder.artistText.setText(songs.get(position).artist);

        // The art loader receives the whole list and the index rather than the song, so the
        // position must be valid in songs when binding.
        MainActivity.loadAlbumArt(context, songs, position, holder.imageView);

    }

    @Override
    public int getItemCount() {
        return songs.size();
    }


    /**
     * Finds the row views and stores them in its own fields, which onBindViewHolder writes to.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public ImageView imageView;


        public MusicViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.music_file_name);
            artistText = itemView.findViewById(R.id.music_file_artist);
            imageView = itemView.findViewById(R.id.music_img);

        }
    }
}
