/*
 * Adapter over a caller's SongItem list that inflates music_items_album_view rows through
 * ViewInflater into SongViewHolder. The holder looks up its three TextViews once, and
 * onBindViewHolder only writes into them. The public context and songs fields are read by
 * PlayAlbumSongTask to start playback at an index of this list.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

/**
 * Track list for an album screen. Each row shows the title, the artist and the track number.
 */
public class OnlineAlbumSongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; OnlineAlbumViewFragment passes MusicService.albumArtSongs, so this is the
     * same list that fragment sorted.
     */
    public final ArrayList<SongItem> songs;
    public final Context context;
    // constructor
    public OnlineAlbumSongAdapter(Context context, ArrayList<SongItem> songList) {
        songs = songList;
        this.context = context;
        // Ids are the row positions, so an id stays with a song only while the list order is
        // unchanged.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate layout
        View rowView = ViewInflater.inflateItem(parent,R.layout.music_items_album_view, parent, false);
        return new SongViewHolder(rowView);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The cast always succeeds because onCreateViewHolder only ever returns SongViewHolder.
        SongViewHolder songHolder = (SongViewHolder) holder;
        // get song at position
        songHolder.fileNameView.setText(songs.get(position).title);
        songHolder.artistView.setText(songs.get(position).artist);
        // The track value is shown as stored, with no formatting.
        songHolder.trackNoView.setText(songs.get(position).track);

        // set the on click listener
        songHolder.itemView.setOnClickListener(new ItemClickHandler(this,position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }

    /**
     * Id equals position, which matches the stable-ids promise only while no rows are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView creates a holder per position instead
     * of reusing one across rows.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class SongViewHolder extends RecyclerView.ViewHolder {
        public TextView fileNameView;
        public TextView artistView;
        public TextView trackNoView;
        public SongViewHolder(View itemView) {
            super(itemView);
            fileNameView = itemView.findViewById(R.id.music_file_name);
            artistView = itemView.findViewById(R.id.music_file_artist);
            // trackNo must exist in music_items_album_view, or the bind step's setText throws on a
            // null view.
            trackNoView = itemView.findViewById(R.id.trackNo);

        }

    }
}
