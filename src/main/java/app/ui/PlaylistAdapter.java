/*
 * RecyclerView adapter that lists playlist names. Each bind opens that playlist's SongDatabase and
 * reads its rows into SongItem objects. It then passes them through the static songsForCovers list
 * to loadPlaylistCovers, which fills the four cover images. Clicks and long clicks on a row go to
 * handlers that are given the adapter and the position. Item ids and view types both equal the
 * position, so a holder is reused only for the same position.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

public class PlaylistAdapter extends RecyclerView.Adapter<PlaylistAdapter.PlaylistViewHolder> {
    public final ArrayList playlistNames;
    public final Context context;
    public PlaylistViewFragment playlistFragment;

    @NonNull
    @Override
    public PlaylistViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = ViewInflater.inflateItem(parent,R.layout.playlist_item,parent,false);
        return new PlaylistViewHolder(item);
    }
    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull PlaylistViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.nameText.setText(playlistNames.get(position).toString());
        // A database is opened on every bind, named after the playlist shown at this position.
        SongDatabase songDB = new SongDatabase(context,playlistNames.get(position).toString());
        // This is a shared static list, replaced on every bind and filled just before
        // loadPlaylistCovers, which takes no song list as an argument. Keep the fill and the cover
        // call together and in this order; the open playlist's list is put back after.
        ArrayList<SongItem> openSongs = PlaylistsFragment.songsForCovers;
        PlaylistsFragment.songsForCovers = new ArrayList<>();
        Cursor cursor = songDB.getSongs();
        while (cursor.moveToNext()) {
            // Cursor columns 0 to 10 map in order onto SongItem's first eleven arguments, and the
            // twelfth is passed as null.
            SongItem songItem = new SongItem(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9),cursor.getString(10),null);
            PlaylistsFragment.songsForCovers.add(songItem);
        }
        // The rows are read, so the cursor and the database are closed before the covers load.
        cursor.close();
        songDB.close();
        PlaylistsFragment.loadPlaylistCovers(context,holder.coverContainer,holder.cover1,holder.cover2,holder.cover3,holder.cover4);
        PlaylistsFragment.songsForCovers = openSongs;
        // Both listeners get the position as it was at bind time, the same index used for
        // playlistNames above.
        holder.itemView.setOnClickListener(new ItemClickHandler(this,position));
        holder.itemView.setOnLongClickListener(new MoreSheetLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // The row count is the number of names, so an empty list shows no rows.
        return playlistNames.size();
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    public PlaylistAdapter(Context context, ArrayList<String> playlistNames){
        this.playlistNames = playlistNames;
        this.context = context;
    }
    public class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public LinearLayout coverContainer;
        public ImageView cover1;
        public ImageView cover2;
        public ImageView cover3;
        public ImageView cover4;

        public PlaylistViewHolder(@NonNull View itemView) {
            super(itemView);
            // The holder looks up the name text, the cover container and the four cover images
            // once, when it is created.
            coverContainer = itemView.findViewById(R.id.lin2PlaylistItem);
            nameText = itemView.findViewById(R.id.playlist_name);
            cover1 = itemView.findViewById(R.id.im1PlaylistItem);
            cover2 = itemView.findViewById(R.id.im2PlaylistItem);
            cover3 = itemView.findViewById(R.id.im3PlaylistItem);
            cover4 = itemView.findViewById(R.id.im4PlaylistItem);
        }

    }
}
