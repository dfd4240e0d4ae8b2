/*
 * Rows come from ViewInflater with music_items_album_view, the same row layout
 * OnlineAlbumSongAdapter uses, and each AlbumSongViewHolder finds its views once so binding only
 * writes text. OnlineArtistAlbumViewFragment hands it MusicService.artistAlbumSongs, which it
 * reads in place rather than copying.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

/**
 * Lists an album's songs with title, artist and track number. A tap passes this adapter and the
 * row position to ItemClickHandler.
 */
public class OnlineArtistAlbumSongAdapter extends RecyclerView.Adapter<OnlineArtistAlbumSongAdapter.AlbumSongViewHolder> {
    /**
     * Held by reference: positions index straight into the caller's list at bind time.
     */
    public final ArrayList<SongItem> songs;
    public final Context context;

    @NonNull
    @Override
    public OnlineArtistAlbumSongAdapter.AlbumSongViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = ViewInflater.inflateItem(parent,R.layout.music_items_album_view,parent,false);
        return new OnlineArtistAlbumSongAdapter.AlbumSongViewHolder(item);
    }

    @SuppressLint("StaticFieldLeak")
    @Override
    public void onBindViewHolder(@NonNull OnlineArtistAlbumSongAdapter.AlbumSongViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(songs.get(position).title);
        holder.artistText.setText(songs.get(position).artist);
        holder.trackNoText.setText(songs.get(position).track);
        // A new handler is created on every bind, so it carries the position this row was last
        // bound at.
        holder.itemView.setOnClickListener(new ItemClickHandler(this,position));
    }

    @Override
    public int getItemCount() {
        return songs.size();
    }
    @Override
    public long getItemId(int position) {
        // With stable ids on, RecyclerView treats whatever song sits at a position as the same
        // item, even if the list changed under it.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // One view type per position, so holders are created per row and never recycled across
        // positions.
        return position;
    }
    public OnlineArtistAlbumSongAdapter(Context context,ArrayList<SongItem> songs){
        this.songs = songs;
        this.context = context;
        // RecyclerView rejects setHasStableIds once the adapter has observers, so it is called
        // here before the adapter can be attached.
        setHasStableIds(true);
    }
    public class AlbumSongViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView artistText;
        public TextView trackNoText;

        public AlbumSongViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.music_file_name);
            artistText = itemView.findViewById(R.id.music_file_artist);
            // trackNo must exist in the row layout, or the bind step's setText throws on a null
            // view.
            trackNoText = itemView.findViewById(R.id.trackNo);
        }
    }
}
