/*
 * Handles two clicks on a playlist bottom sheet, and the constructor used decides which one: a
 * RecyclerView target sets action 0 and an EditText target sets action 1. Action 0 appends the
 * shared playlistEntries to the shared songsForCovers list and shows that list in the
 * RecyclerView. Action 1 stores a typed name in the playlistDetails table, then copies every song
 * in songsForCovers into a SongDatabase opened under that name. Both paths go through static
 * PlaylistsFragment lists, so what other code has put in them before the click decides the result.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class PlaylistActionClickListener implements View.OnClickListener {
    /**
     * Holds either the RecyclerView or the EditText, and onClick casts it to the type that matches
     * action.
     */
    public final Object target;
    public final Context context;
    public final BottomSheetDialog sheet;
    public final int action;

    public PlaylistActionClickListener(final RecyclerView target, Context context, final BottomSheetDialog sheet) {
        this.action = 0;
        this.target = target;
        this.context = context;
        this.sheet = sheet;
    }
    public PlaylistActionClickListener(final EditText target, Context context, final BottomSheetDialog sheet) {
        this.action = 1;
        this.target = target;
        this.context = context;
        this.sheet = sheet;
    }
    @Override
    public final void onClick(View view) {
        int i;
        switch(this.action) {
            case 0:
                final RecyclerView recyclerView = (RecyclerView)this.target;
                Context context = this.context;
                BottomSheetDialog sheet = this.sheet;
                // Outside playlist mode the list starts empty. In playlist mode the entries are
                // added to what is already there: two songs already held plus three entries gives
                // five rows.
                if (!MainActivity.inPlaylistMode) {
                    PlaylistsFragment.songsForCovers = new ArrayList();
                }

                PlaylistsFragment.songsForCovers.addAll(PlaylistsFragment.playlistEntries);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(new PlaylistSheetAdapter(context, PlaylistsFragment.songsForCovers));
                sheet.dismiss();
                return;

            // Reached for action 1, the only value other than 0 that the constructors set.
            default:
                final EditText editText = (EditText)this.target;
                Context context_ = this.context;
                BottomSheetDialog sheet_ = this.sheet;
                // An empty name shows an alert and leaves the sheet open. A name made only of
                // spaces is not empty, so it passes this check.
                if (editText.getText().toString().isEmpty()) {
                    i = 0;
                    (new AlertDialog.Builder(context_)).setTitle("Playlist should have some name..").setPositiveButton("Ok", NoOpDialogListener.INSTANCE).setCancelable(true).create().show();
                } else if (!PlaylistsFragment.playlistNames.contains(editText.getText().toString())) {
                    // The duplicate check is an exact, case-sensitive match against playlistNames,
                    // so "Rock" and "rock" can both be created.
                    i = 0;
                    PlaylistDatabase db = new PlaylistDatabase(context_);
                    String playlistName = editText.getText().toString();
                    SQLiteDatabase database = db.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("name", playlistName);
                    database.insert("playlistDetails", null, values);
                    db.close();
                    // Runs after the insert and the close, so a reload that reads playlistDetails
                    // sees the new row.
                    PlaylistsFragment.loadPlaylistNames(context_);
                    // Each playlist gets a SongDatabase opened with the playlist's name. The songs
                    // are copied one by one with all eleven fields, so an empty songsForCovers
                    // creates a playlist with no songs.
                    SongDatabase songDB = new SongDatabase(context_, editText.getText().toString());

                    while (i < PlaylistsFragment.songsForCovers.size()) {
                        // Arguments are passed in the order insertSong expects, which is a
                        // different order from the one the SongItem fields are declared in.
                        songDB.insertSong((PlaylistsFragment.songsForCovers.get(i).track), (PlaylistsFragment.songsForCovers.get(i).path), (PlaylistsFragment.songsForCovers.get(i).title), (PlaylistsFragment.songsForCovers.get(i).artist), (PlaylistsFragment.songsForCovers.get(i).album), (PlaylistsFragment.songsForCovers.get(i).duration), (PlaylistsFragment.songsForCovers.get(i).dateAdded), (PlaylistsFragment.songsForCovers.get(i).id), (PlaylistsFragment.songsForCovers.get(i).year), (PlaylistsFragment.songsForCovers.get(i).composer), (PlaylistsFragment.songsForCovers.get(i).isMusic));
                        ++i;
                    }
                    songDB.close();

                    PlaylistsFragment.showPlaylists(context_);
                    sheet_.dismiss();
                } else {
                    (new AlertDialog.Builder(context_)).setTitle("Playlist already exists..").setPositiveButton("Ok", NoOpDialogListener.INSTANCE).setCancelable(true).create().show();
                }
                // Runs after all three branches. While a song is pending and the playlist was made
                // (only then is the sheet dismissed), the playlist dialog is dismissed and the done
                // dialog is shown; after either alert both stay open for another name.
                if (MainActivity.currentSongPending && !sheet_.isShowing()) {
                    MainActivity.playlistDialog.dismiss();
                    MainActivity.showDoneDialog(context_);
                    return;
                }

                return;
        }
    }

}
