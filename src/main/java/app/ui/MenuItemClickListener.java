/*
 * Carries out the option chosen in a song's bottom-sheet menu, acting on items.get(position). The
 * type field picks the action: 0 removes the song from the playlist named by
 * MainActivity.searchQuery, 1 opens the add-to-playlist dialog, 2 queues the song to play next,
 * and any other value toggles it in the "LovedFav" list. Every branch ends by dismissing the
 * sheet. The two constructors set the same fields and differ only in argument order.
 */
package app.ui;

import android.content.Context;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class MenuItemClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick. Values other than 0, 1 and 2 all fall through to the like
     * toggle.
     */
    public final int type;
    public final Context context;
    public final ArrayList items;
    public final int position;
    public final BottomSheetDialog sheet;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // Remove from playlist
                MainActivity.removeFromPlaylist(context, MainActivity.searchQuery, items, position);
                MainActivity.loadSongsFromDb(context, MainActivity.searchQuery);
                PlaylistsFragment.songsForCovers.remove(items.get(position));

                // Refresh playlists
                MainActivity.showPlaylistsList(context);
                PlaylistsFragment.showPlaylists(context);

                sheet.dismiss();
                break;

            case 1:
                // Add to playlist
                MainActivity.currentSong = (SongItem) items.get(position);

                ArrayList<String> playlists = new ArrayList<>();
                PlaylistDatabase db = new PlaylistDatabase(context);
                Cursor cursor = db.getPlaylists();
                // Collects the first column of every row as the list of playlists offered in the
                // dialog.
                while (cursor.moveToNext()) {
                    playlists.add(cursor.getString(0));
                }
                // The cursor and database are closed before the dialog opens, so the adapter works
                // only from the copied strings.
                cursor.close();
                db.close();

                MainActivity.currentSongPending = true;
                AddToPlaylistAdapter adapter = new AddToPlaylistAdapter(context, playlists);
                MainActivity.playlistRecycler.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL, false));
                MainActivity.playlistRecycler.setAdapter(adapter);

                // The sheet is dismissed before the playlist dialog is shown, so the two are never
                // open together.
                sheet.dismiss();
                MainActivity.playlistDialog.show();
                break;

            case 2:
                // Play next
                MusicService.playlist.add(MusicService.currentIndex + 1, (SongItem) items.get(position));
                MusicService.queue.add(0, (SongItem) items.get(position));

                MainActivity.updateQueueList(context);
                sheet.dismiss();
                break;

            default:
                // Like
                if (MainActivity.isLoved(context, items, position)) {
                    MainActivity.removeFromPlaylist(context, "LovedFav", items, position);
                    PlaylistsFragment.songsForCovers.remove(items.get(position));
                    // Only the Loved list's own view shows the change, as with the player's heart.
                    if (MainActivity.searchQuery.equals("LovedFav")) MainActivity.showPlaylistsList(context);
                } else {
                    MainActivity.insertSongRecord(context, "LovedFav", items, position);
                }
                sheet.dismiss();
                break;
        }
    }

    public MenuItemClickListener(Context context, ArrayList items, int position, BottomSheetDialog sheet, int type) {
        this.type = type;
        this.context = context;
        this.items = items;
        this.position = position;
        this.sheet = sheet;
    }

    /**
     * Same fields as the first constructor, only with the list and position taking the lead
     * arguments.
     */
    public MenuItemClickListener(ArrayList items, int position, Context context, BottomSheetDialog sheet, int type) {
        this.type = type;
        this.items = items;
        this.position = position;
        this.context = context;
        this.sheet = sheet;
    }
}
