/*
 * Handles the two sort choices of the sort bottom sheet: kind 0 sorts by artist and kind 1 by most
 * recent. Each click moves the red tick to the chosen row and reads FragCheck from
 * MainActivity.prefs (default Songs) to learn which screen is showing. It then writes that
 * screen's sort preference, calls the screen's static refresh with the activity, and dismisses the
 * sheet. The two kinds number the screens differently, and only kind 1 handles the Artists screen.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatDialog;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.Objects;

public final class SortOptionListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;
    public final ImageView selectedIcon;
    public final ImageView firstIcon;
    public final ImageView secondIcon;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public SortOptionListener(MainActivity activity, ImageView selected, ImageView first, ImageView second, com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) { this.kind = kind; this.activity = activity; this.selectedIcon = selected; this.firstIcon = first; this.secondIcon = second; this.sheet = dialog; }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                ImageView selected = this.selectedIcon;
                ImageView first = this.firstIcon;
                ImageView second = this.secondIcon;
                AppCompatDialog dialog = this.sheet;
                Objects.requireNonNull(activity);
                selected.setImageResource(R.drawable.tick_red);
                // The other two rows get the bgcG color in place of the tick.
                first.setImageResource(R.color.bgcG);
                second.setImageResource(R.color.bgcG);
                String fragCheck = MainActivity.prefs.getString("FragCheck", "Songs");
                Objects.requireNonNull(fragCheck);
                // index stays -1 when FragCheck matches no case, for example Artists or
                // PlaylistView. Then no preference changes, and the sheet only updates its ticks
                // and closes.
                int index = -1;
                switch (fragCheck) {
                    case "Songs": index = 2; break;
                    case "ArtistView": index = 0; break;
                    case "Albums": index = 3; break;
                    case "ComposerView": index = 1; break;
                }
                if (index == 0) {
                    // apply() updates the in-memory preferences before it returns and writes to
                    // disk in the background. Any read of SortArtistsAlbums after this line
                    // therefore already sees Artist.
                    MainActivity.prefs.edit().putString("SortArtistsAlbums", "Artist").apply();
                    ArtistViewFragment.applySort(activity);
                } else if (index == 1) {
                    MainActivity.prefs.edit().putString("SortComposersAlbums", "Artist").apply();
                    ComposerViewFragment.setupGrid(activity);
                } else if (index == 2) {
                    MainActivity.prefs.edit().putString("SortSongs", "Artist").apply();
                    SongsFragment.sortAndDisplay(activity);
                } else if (index == 3) {
                    MainActivity.prefs.edit().putString("SortAlbums", "Artist").apply();
                    AlbumsFragment.showAlbums(activity);
                }
                dialog.dismiss();
                return;
            }
            default: {
                MainActivity activity = this.activity;
                ImageView selected = this.selectedIcon;
                ImageView first = this.firstIcon;
                ImageView second = this.secondIcon;
                AppCompatDialog dialog = this.sheet;
                Objects.requireNonNull(activity);
                selected.setImageResource(R.drawable.tick_red);
                first.setImageResource(R.color.bgcG);
                // On the Artists screen the second icon keeps its image, while every other screen
                // clears it.
                if (!MainActivity.prefs.getString("FragCheck", "Songs").equals("Artists")) {
                    second.setImageResource(R.color.bgcG);
                }
                String fragCheck = MainActivity.prefs.getString("FragCheck", "Songs");
                Objects.requireNonNull(fragCheck);
                // Here Albums maps to 4 and Artists to 3, while kind 0 maps Albums to 3; the
                // numbers only link each case to its branch below. For example, FragCheck Albums
                // sets SortAlbums to Recent and calls AlbumsFragment.showAlbums.
                int index = -1;
                switch (fragCheck) {
                    case "Songs": index = 2; break;
                    case "ArtistView": index = 0; break;
                    case "Albums": index = 4; break;
                    case "Artists": index = 3; break;
                    case "ComposerView": index = 1; break;
                }
                if (index == 0) {
                    MainActivity.prefs.edit().putString("SortArtistsAlbums", "Recent").apply();
                    ArtistViewFragment.applySort(activity);
                } else if (index == 1) {
                    MainActivity.prefs.edit().putString("SortComposersAlbums", "Recent").apply();
                    ComposerViewFragment.setupGrid(activity);
                } else if (index == 2) {
                    MainActivity.prefs.edit().putString("SortSongs", "Recent").apply();
                    SongsFragment.sortAndDisplay(activity);
                } else if (index == 3) {
                    MainActivity.prefs.edit().putString("SortArtists", "Recent").apply();
                    ArtistsFragment.sortAndShowArtists(activity);
                } else if (index == 4) {
                    MainActivity.prefs.edit().putString("SortAlbums", "Recent").apply();
                    AlbumsFragment.showAlbums(activity);
                }
                // The sheet is dismissed on every path, including an unmatched FragCheck.
                dialog.dismiss();
                return;
            }
        }
    }
}
