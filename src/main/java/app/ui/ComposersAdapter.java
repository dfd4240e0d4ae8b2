/*
 * Binds a SongItem list to rows that each show the item's composer text, inflated from
 * music_items_composers through ViewInflater. A tap on a row hands this adapter and the row's
 * position to ItemClickHandler. The list is kept by reference, so the rows reflect its contents at
 * bind time.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

public class ComposersAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given by the constructor; binding and getItemCount read it on every call.
     */
    public final ArrayList<SongItem> items;

    public class ComposerHolder extends RecyclerView.ViewHolder {
        public TextView nameView;

        public ComposerHolder(View view) {
            super(view);
            // The composer text goes into the view with id music_file_name of the row layout.
            this.nameView = view.findViewById(R.id.music_file_name);
        }
    }

    public ComposersAdapter(ArrayList<SongItem> items) {
        this.items = items;
        // An item's ID is its position, so IDs stay stable only while the list is not reordered.
        setHasStableIds(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint({"RecyclerView"}) int position) {
        ComposerHolder composerHolder = (ComposerHolder) holder;
        composerHolder.nameView.setText(this.items.get(position).composer);
        // The click handler captures the position at bind time.
        composerHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // viewType is not read, so every row uses the same layout.
        return new ComposerHolder(ViewInflater.inflateItem(viewGroup, R.layout.music_items_composers, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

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
}
