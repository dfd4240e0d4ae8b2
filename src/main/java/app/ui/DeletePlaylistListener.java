/*
 * Handles the two clicks of deleting a playlist. A kind 0 listener opens a confirmation bottom
 * sheet, closes the sheet it came from, and wires the confirm row to a kind 1 listener for the
 * same position. The kind 1 listener removes the playlist's own database file, its row in
 * playlistDetails and its entry in the adapter's name list, then reloads and redraws the
 * playlists. Both steps use the adapter's playlistNames list, so position must still point at the
 * same playlist when the confirmation is tapped.
 */
package app.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.arslan.musicappios.R;

import java.util.ArrayList;
import java.util.Objects;

public final class DeletePlaylistListener implements View.OnClickListener {
    public final int kind;
    public final PlaylistAdapter adapter;
    public final int position;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    /**
     * The two constructors take the same arguments in a different order, and the order alone picks
     * kind 0 (ask) or kind 1 (delete).
     */
    public DeletePlaylistListener(PlaylistAdapter adapter, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int position) { this.kind = 0; this.adapter = adapter; this.sheet = dialog; this.position = position; }
    public DeletePlaylistListener(PlaylistAdapter adapter, int position, com.google.android.material.bottomsheet.BottomSheetDialog dialog) { this.kind = 1; this.adapter = adapter; this.position = position; this.sheet = dialog; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                PlaylistAdapter adapter = this.adapter;
                AppCompatDialog dialog = this.sheet;
                int position = this.position;
                Objects.requireNonNull(adapter);
                com.google.android.material.bottomsheet.BottomSheetDialog sheet = new com.google.android.material.bottomsheet.BottomSheetDialog(adapter.context, R.style.BottomSortSheet);
                sheet.setCanceledOnTouchOutside(true);
                sheet.setContentView(R.layout.confirm_delete_playlist_sheet);
                TextView cancel = sheet.findViewById(R.id.tvCancelDeletePlaylist);
                RelativeLayout delete = sheet.findViewById(R.id.relativeConfirmDeletePlaylist);
                sheet.show();
                dialog.dismiss();
                delete.setOnClickListener(new DeletePlaylistListener(adapter, position, sheet));
                // Cancel only dismisses the confirmation sheet, and nothing is deleted.
                cancel.setOnClickListener(new DismissClickListener(sheet, 1));
                return;
            }
            default: {
                PlaylistAdapter adapter = this.adapter;
                int position = this.position;
                AppCompatDialog dialog = this.sheet;
                // The name is read from the list before the entry is removed below. For a playlist
                // named Gym at position 2, this deletes the file Gym.db and then the
                // playlistDetails row whose name is Gym.
                adapter.context.deleteDatabase(adapter.playlistNames.get(position).toString() + ".db");
                SQLiteOpenHelper db = new PlaylistDatabase(adapter.context);
                String playlistName = adapter.playlistNames.get(position).toString();
                SQLiteDatabase database = db.getWritableDatabase();
                Cursor found = database.rawQuery("select * from playlistDetails where name = ?", new String[]{playlistName});
                if (found.getCount() > 0) {
                    database.delete("playlistDetails", "name=?", new String[]{playlistName});
                }
                found.close();
                db.close();
                ArrayList arrayList = adapter.playlistNames;
                // This removes the first entry equal to the one at position, so with duplicate
                // names the earliest match is the one removed.
                arrayList.remove(arrayList.get(position));
                PlaylistsFragment.loadPlaylistNames(adapter.context);
                PlaylistsFragment.showPlaylists(adapter.context);
                dialog.dismiss();
                return;
            }
        }
    }
}
