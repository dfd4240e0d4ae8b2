/*
 * Long-press handler shared by many list adapters. Each constructor overload stores the adapter as
 * target and fixes a kind tag. onLongClick uses that tag to cast target back to the matching
 * adapter type. Most kinds pass the adapter's context, its list and the row position to
 * MainActivity.showMoreSheet. Kind 7 instead builds a playlist-removal bottom sheet that reads the
 * playlist's songs from its SongDatabase to load cover art. Every branch returns false, so Android
 * treats the long press as not consumed.
 */
package app.ui;

import android.database.Cursor;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class MoreSheetLongClickListener implements View.OnLongClickListener {
    /**
     * Set only by the constructors, to a value from 0 to 10; it must agree with the case that
     * casts target, or the cast fails.
     */
    public final int kind;
    public final Object target;
    /**
     * Row index passed to the more sheet, or, for kind 7, used to pick the playlist name.
     */
    public final int position;

    @Override
    public final boolean onLongClick(View v) {
        // For example, a listener built from a QueueAdapter has kind 3, so the case below casts
        // target back to QueueAdapter and shows that adapter's songs.
        switch (kind) {
            case 0: {
                AlbumSheetAdapter adapter = (AlbumSheetAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.songs, position);
                return false;
            }
            case 1: {
                AlbumTrackAdapter adapter = (AlbumTrackAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.items, position);
                return false;
            }
            case 2: {
                LibraryAlbumTrackAdapter adapter = (LibraryAlbumTrackAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.songs, position);
                return false;
            }
            case 3: {
                QueueAdapter adapter = (QueueAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.songs, position);
                return false;
            }
            case 4: {
                RecentlyPlayedAdapter adapter = (RecentlyPlayedAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.items, position);
                return false;
            }
            case 5: {
                PlaylistItemAdapter adapter = (PlaylistItemAdapter) target;
                // Playlist rows open no sheet while MainActivity.inPlaylistMode is set.
                if (!MainActivity.inPlaylistMode) {
                    MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_playlist, adapter.items, position);
                }
                return false;
            }
            case 6: {
                MusicItemAdapter adapter = (MusicItemAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.items, position);
                return false;
            }
            case 7: {
                // Bottom sheet for removing a playlist, showing its cover art
                PlaylistAdapter adapter = (PlaylistAdapter) target;
                BottomSheetDialog dialog = new BottomSheetDialog(adapter.context, R.style.BottomSortSheet);
                dialog.setCanceledOnTouchOutside(true);
                dialog.setContentView(R.layout.remove_playlist);
                TextView cancelText = (TextView) dialog.findViewById(R.id.tvCancel_MoreSheet);
                TextView titleText = (TextView) dialog.findViewById(R.id.tvTitle_MoreSheet);
                LinearLayout coverRow = (LinearLayout) dialog.findViewById(R.id.lin2RemovePlaylist);
                // The second cover row and the second image start hidden, and both are handed to
                // PlaylistsFragment.loadPlaylistCovers along with the other covers.
                coverRow.setVisibility(View.GONE);
                ImageView cover1 = (ImageView) dialog.findViewById(R.id.im1RemovePlaylist);
                ImageView cover2 = (ImageView) dialog.findViewById(R.id.im2RemovePlaylist);
                cover2.setVisibility(View.GONE);
                ImageView cover3 = (ImageView) dialog.findViewById(R.id.im3RemovePlaylist);
                ImageView cover4 = (ImageView) dialog.findViewById(R.id.im4RemovePlaylist);
                RelativeLayout deleteLayout = (RelativeLayout) dialog.findViewById(R.id.relativeDeletePlaylist);
                // The playlist name labels the sheet and also names the per-playlist database
                // opened next, which is stored in the file name plus ".db".
                titleText.setText(adapter.playlistNames.get(position).toString());
                SongDatabase songDatabase = new SongDatabase(adapter.context, adapter.playlistNames.get(position).toString());
                // The shared list is replaced on every long press, so the covers reflect only this
                // playlist's songs.
                PlaylistsFragment.songsForCovers = new ArrayList<>();
                Cursor cursor = songDatabase.getSongs();
                while (cursor.moveToNext()) {
                    // Indices 0 to 10 follow the songDetails column order (track, path, title,
                    // artist, album, duration, dateAdded, id, year, composer, isMusic); the last
                    // constructor argument gets null.
                    SongItem song = new SongItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                            cursor.getString(7), cursor.getString(8), cursor.getString(9), cursor.getString(10),
                            null);
                    PlaylistsFragment.songsForCovers.add(song);
                }
                // The cursor and the helper are closed once every row has been copied into
                // songsForCovers.
                cursor.close();
                songDatabase.close();
                // Covers load only after songsForCovers is filled.
                PlaylistsFragment.loadPlaylistCovers(adapter.context, coverRow, cover1, cover2, cover3, cover4);
                dialog.show();
                // The delete row receives the adapter and position so it can act on this playlist,
                // and the dialog so it can close it.
                deleteLayout.setOnClickListener(new DeletePlaylistListener(adapter, dialog, position));
                cancelText.setOnClickListener(new DismissClickListener(dialog, 3));
                return false;
            }
            case 8: {
                SearchAlbumAdapter adapter = (SearchAlbumAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.songs, position);
                return false;
            }
            case 9: {
                SearchArtistAdapter adapter = (SearchArtistAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.artists, position);
                return false;
            }
            // This branch serves kind 10, from the SearchSongAdapter constructor. Any other unmatched
            // kind would fail this cast.
            default: {
                SearchSongAdapter adapter = (SearchSongAdapter) target;
                MainActivity.showMoreSheet(adapter.context, R.layout.more_sheet_all, adapter.songs, position);
                return false;
            }
        }
    }

    /**
     * Each overload pairs one adapter type with its kind number; adding an adapter needs both a
     * new overload and a matching case in onLongClick.
     */
    public MoreSheetLongClickListener(RecentlyPlayedAdapter target, int position) {
        this.kind = 4;
        this.target = target;
        this.position = position;

    }

    public MoreSheetLongClickListener(PlaylistItemAdapter target, int position) {
        this.kind = 5;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(MusicItemAdapter target, int position) {
        this.kind = 6;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(AlbumSheetAdapter target, int position) {
        this.kind = 0;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(AlbumTrackAdapter target, int position) {
        this.kind = 1;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(LibraryAlbumTrackAdapter target, int position) {
        this.kind = 2;
        this.target = target;
        this.position = position;
    }

    /**
     * Kind 7 is the only kind that builds its own sheet rather than calling showMoreSheet.
     */
    public MoreSheetLongClickListener(PlaylistAdapter target, int position) {
        this.kind = 7;
        this.target =target;
        this.position = position;
    }

    public MoreSheetLongClickListener(SearchAlbumAdapter target, int position) {
        this.kind = 8;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(SearchArtistAdapter target, int position) {
        this.kind = 9;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(SearchSongAdapter target, int position) {
        this.kind = 10;
        this.target = target;
        this.position = position;
    }

    public MoreSheetLongClickListener(QueueAdapter target, int position) {
        this.kind = 3;
        this.target = target;
        this.position = position;
    }
}
