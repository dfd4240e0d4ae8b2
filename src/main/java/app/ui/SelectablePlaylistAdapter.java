/*
 * Lists songs to pick for a playlist. Each row shows title, artist, album art and a mark: a red
 * tick if the song's id is in PlaylistsFragment.pendingList, an add icon otherwise. The list
 * starts empty and, because the field is not final, it is filled or replaced from outside. Row
 * clicks go to ItemClickHandler along with the row's position.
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

public class SelectablePlaylistAdapter  extends RecyclerView.Adapter {
    public ArrayList<SongItem> items;

    public final Context context;

    public SelectablePlaylistAdapter(Context context){
        this.context = context;
        items = new ArrayList<>();
        // Unlike the other song adapters, ids here come from the song ids, so a row keeps its id
        // when the list is reordered.
        super.setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull  RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position){
        TickViewHolder tickViewHolder = (TickViewHolder) holder;
        tickViewHolder.nameText.setText(items.get(position).title);
        // The red tick shows only while the song's id is in PlaylistsFragment.pendingList;
        // otherwise the layout's add image is put back.
        if (PlaylistsFragment.pendingList.contains(items.get(position).id)) tickViewHolder.tickView.setImageResource(R.drawable.tick_red);
        else tickViewHolder.tickView.setImageResource(R.drawable.ic_add);
        tickViewHolder.artistText.setText(items.get(position).artist);
        MainActivity.loadAlbumArt(context, items, position, tickViewHolder.imageView);
        tickViewHolder.itemView.setOnClickListener(new ItemClickHandler(this, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType){
        // create a new view
        context.getSharedPreferences("MusicPrefs" , Context.MODE_PRIVATE);
        View v = LayoutInflater.from(context).inflate(R.layout.playlist_music_items, parent, false);
        return new TickViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id string is parsed as a long, so "42" gives 42, while a non-numeric id throws
        // NumberFormatException.
        return Long.parseLong(items.get(position).id);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so holders are not shared between rows.
        return position;
    }

    public class TickViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, artistText;
        public ImageView imageView, tickView;

        public TickViewHolder(View v) {
            super(v);
            nameText = v.findViewById(R.id.music_file_name);
            artistText = v.findViewById(R.id.music_file_artist);
            imageView = v.findViewById(R.id.music_img);
            // tickView is the image that onBindViewHolder switches between the tick and the add
            // icon.
            tickView = v.findViewById(R.id.addOrTick);
        }
    }
}
