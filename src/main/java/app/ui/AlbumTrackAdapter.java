/*
 * Shows album tracks as rows of title, artist and track number. Taps go to ItemClickHandler and
 * long presses to MoreSheetLongClickListener, both carrying the bound position. Because item id
 * and view type are both the position, every index gets its own holder from onCreateViewHolder.
 * Creating each holder also reassigns MainActivity.prefs from the adapter's context.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.ArrayList;

public class AlbumTrackAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, so changes to the list need a notify before the rows update.
     */
    public final ArrayList<SongItem> items;
    /**
     * Used when holders are built, to fetch the shared preferences.
     */
    public final Context context;

    public AlbumTrackAdapter(Context context, ArrayList<SongItem> items) {
        this.items = items;
        this.context = context;
        // Stable ids are the position itself, so an item's id changes when items are inserted or
        // moved.
        setHasStableIds(true);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so holders are never recycled across positions.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View songRow = ViewInflater.inflateItem(parent, R.layout.music_items_album_view, parent, false);
        return new AlbumViewHolder(songRow);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Every holder comes from onCreateViewHolder, which only builds AlbumViewHolder, so this
        // cast holds.
        AlbumViewHolder myViewHolder = (AlbumViewHolder) holder;

        // Fill the row's text views
        myViewHolder.titleView.setText(items.get(position).title);
        myViewHolder.artistView.setText(items.get(position).artist);
        myViewHolder.trackNoView.setText(items.get(position).track);

        // Both listeners capture the position at bind time.
        myViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));

        myViewHolder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this, position));
    }


    @Override
    public int getItemCount() {
        // An empty list gives no rows, so no holders are made and prefs is not touched here.
        return items.size();
    }

    /**
     * An inner class rather than a static one, so its constructor can read the adapter's context.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {
        /**
         * This row's own views; onBindViewHolder writes through them.
         */
        public TextView titleView, artistView, trackNoView;

        public AlbumViewHolder(View view) {
            super(view);

            // Every holder creation reassigns the shared preferences, MusicPrefs in private
            // mode.
            MainActivity.prefs = context.getSharedPreferences("MusicPrefs", Context.MODE_PRIVATE);

            titleView = view.findViewById(R.id.music_file_name);
            artistView = view.findViewById(R.id.music_file_artist);
            trackNoView = view.findViewById(R.id.trackNo);
        }
    }
}
