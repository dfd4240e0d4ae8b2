/*
 * Shows a list of songs in a RecyclerView. Each row is inflated from the music_items layout, and
 * MusicViewHolder looks up the row's views once. onBindViewHolder then fills title and artist from
 * the SongItem at that position, starts an album-art load from the item's path, and attaches a
 * click handler built from the adapter and the position. Callers fill the public items list, and
 * the adapter reads it as it stands.
 */
package com.zenratix.iosmusicapp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ItemClickHandler;
import app.ui.SongItem;

import com.arslan.musicappios.R;

import java.util.ArrayList;

public class MusicListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * Read directly on every count and bind; it starts empty, so no rows show until a caller adds
     * items.
     */
    public ArrayList<SongItem> items;

    @Override
    public long getItemId(int position) {
        // The position serves as the stable id, so with stable ids enabled an item's id changes
        // whenever it moves to another index.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Each position reports its own view type, so a holder created for one position is only
        // reused for that same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The cast holds because onCreateViewHolder only ever creates MusicViewHolder instances.
        MusicViewHolder musicViewHolder = (MusicViewHolder) holder;
        // the views are the ones stored by the bound holder
        musicViewHolder.fileNameView.setText(items.get(position).title);
        musicViewHolder.artistView.setText(items.get(position).artist);
        // A new load task starts on every bind, taking the item's path as input and writing into
        // this holder's image view.
        new MainActivity.AlbumArtLoadTask(context, musicViewHolder.imageView).execute(items.get(position).path);
        musicViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so layout params come from it.
        View rootView = LayoutInflater.from(context).inflate(R.layout.music_items, parent, false);
        return new MusicViewHolder(rootView);
    }

    /**
     * Keeps its own row's views, so binding one row never writes into another.
     */
    public class MusicViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView, artistView;
        public ImageView imageView;

        public MusicViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            imageView = itemView.findViewById(R.id.music_img);
        }
    }

    public MusicListAdapter(Context context) {
        super();
        this.context = context;
        items = new ArrayList<>();
        setHasStableIds(true); //setting unique id for every item
    }
}
