/*
 * Search results adapter that shows each SongItem's title and artist in a music_items row and
 * fills the image through MainActivity.loadAlbumArt. A tap or long press goes to ItemClickHandler
 * or MoreSheetLongClickListener with this adapter and the bound position. The songs field is
 * public and can be reassigned, so the item count and binding read whatever list it holds when
 * RecyclerView asks.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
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
 * Song list showing title, artist and album art. It starts empty, and callers replace or fill
 * songs.
 */
public class SearchSongAdapter extends RecyclerView.Adapter{
    public final Context context;
    public ArrayList<SongItem> songs;


    public SearchSongAdapter(Context context)
    {
        this.context=context;
        songs = new ArrayList<>();
        // Called in the constructor because RecyclerView does not allow stable ids to change once
        // the adapter has observers.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so ids shift when songs are reordered.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // The view type is the position, so each row has its own type and holders are not reused
        // across rows.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the adapter's context and attachToRoot false, because RecyclerView adds the row to
        // the list itself.
        View view= LayoutInflater.from(context).inflate(R.layout.music_items,
                parent, false);
        return new SongViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((SongViewHolder)holder).titleText.setText(songs.get(position).title);
        ((SongViewHolder)holder).artistText.setText(songs.get(position).artist);

        // Album art is loaded from the list and the position, not from the song object alone.
        MainActivity.loadAlbumArt(context,songs,position,((SongViewHolder)holder).imageView);

        ((SongViewHolder)holder).itemView.setOnClickListener(new ItemClickHandler(this,position));
        ((SongViewHolder)holder).itemView.setOnLongClickListener(new MoreSheetLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // Reads the live list, so changes need a notify before they appear.
        return songs.size();
    }

    public class SongViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * These are filled once in the holder's constructor and written on every bind.
         */
        public TextView titleText,artistText;
        public ImageView imageView;

        public SongViewHolder(@NonNull View itemView){
            super(itemView);
            // The three ids come from music_items, the layout inflated in onCreateViewHolder. If
            // an id is missing, findViewById returns null and the field stays null.
            titleText = itemView.findViewById(R.id.music_file_name);
            artistText = itemView.findViewById(R.id.music_file_artist);
            imageView = itemView.findViewById(R.id.music_img);
        }

    }
}
