/*
 * Search results adapter that lists the artist name of each SongItem in a music_items_artists row.
 * A tap or long press hands this adapter and the row's position to ItemClickHandler or
 * MoreSheetLongClickListener. The artists field is public and can be reassigned, and every read
 * goes to whichever list it holds at that moment.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.arslan.musicappios.R;

import java.util.ArrayList;

/**
 * Lists the artist field of each SongItem. It starts empty, and callers replace or fill artists.
 */
public class SearchArtistAdapter extends RecyclerView.Adapter{
    public final Context context;
    public ArrayList<SongItem> artists;

    public SearchArtistAdapter(Context context)
    {
        this.context=context;
        artists = new ArrayList<>();
        // Set in the constructor because RecyclerView refuses a stable-id change once the adapter
        // has observers.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the position, so ids follow list order, not the artist.
        return position;
    }

    @Override
    public int getItemViewType(int position)
    {
        // One view type per position, so holders are not reused across rows.
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view= LayoutInflater.from(context).inflate(R.layout.music_items_artists,
                parent, false);
        return new ArtistViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ((ArtistViewHolder)holder).nameText.setText(artists.get(position).artist);
        ((ArtistViewHolder)holder).itemView.setOnClickListener(new ItemClickHandler(this,position));
        ((ArtistViewHolder)holder).itemView.setOnLongClickListener(new MoreSheetLongClickListener(this,position));
    }

    @Override
    public int getItemCount() {
        // Reads the live list. Changes to artists need a notify before they show.
        return artists.size();
    }

    public class ArtistViewHolder extends RecyclerView.ViewHolder{
        public TextView nameText;

        public ArtistViewHolder(@NonNull View itemView){
            super(itemView);
            // Only the name view is looked up. The row's listeners are set on itemView during
            // binding.
            nameText = itemView.findViewById(R.id.music_file_name);
        }
    }
}
