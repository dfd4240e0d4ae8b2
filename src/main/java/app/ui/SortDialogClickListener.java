/*
 * Click listener with two behaviours chosen by constructor, holding five values as Object that are
 * cast back by position in onClick. Type 0 fades one layout in and another out, slides a text view
 * away and hides the keyboard for an edit field. Type 1 applies a Title sort: it updates three
 * indicator images and writes "Title" to the sort preference of the screen named by FragCheck. It
 * then calls that screen's refresh method and dismisses the bottom sheet.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.Objects;

public final class SortDialogClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the animation branch; any other value runs the sort branch.
     */
    public final int actionType;
    /**
     * Slot meanings depend on the constructor. For type 0 they are two layouts, a text view, a
     * context and an edit field. For type 1 they are the activity, three images and the sheet.
     */
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final Object fourthView;
    public final Object input;

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0: {
                RelativeLayout layout1 = (RelativeLayout) this.firstView;
                RelativeLayout layout2 = (RelativeLayout) this.secondView;
                TextView textView = (TextView) this.thirdView;
                Context context = (Context) this.fourthView;
                EditText editText = (EditText) this.input;
                // All three animations start together. layout1 reaches full opacity and layout2
                // none over 300 ms, while the text moves 20 px right and fades out in 100 ms. The
                // keyboard is hidden without waiting for them.
                layout1.animate().alpha(1).setDuration(300).start();
                layout2.animate().alpha(0).setDuration(300).start();
                textView.animate().translationX(20.0f).alpha(0.0f).setDuration(100).start();
                MainActivity.hideKeyboard(context, editText);
                break;
            }
            default: {
                MainActivity mainActivity = (MainActivity) this.firstView;
                ImageView titleImage = (ImageView) this.secondView;
                ImageView artistImage = (ImageView) this.thirdView;
                ImageView recentImage = (ImageView) this.fourthView;
                BottomSheetDialog sheet = (BottomSheetDialog) this.input;
                Objects.requireNonNull(mainActivity);
                // The tick on the title image and the plain colour on the recent image mark Title
                // as the chosen sort.
                titleImage.setImageResource(R.drawable.tick_red);
                // On the Artists screen, artistImage keeps whatever image it already has.
                if (!MainActivity.prefs.getString("FragCheck", "Songs").equals("Artists")) {
                    artistImage.setImageResource(R.color.bgcG);
                }
                recentImage.setImageResource(R.color.bgcG);
                // The default "Songs" applies when FragCheck was never stored. Any value other
                // than the five cases writes no preference and refreshes nothing, but the images
                // still change and the sheet still closes.
                String fragCheck = MainActivity.prefs.getString("FragCheck", "Songs");
                Objects.requireNonNull(fragCheck);
                switch (fragCheck) {
                    case "Artists":
                        // apply updates the in-memory preferences at once, so the new value is
                        // already visible when the refresh method runs on the next line.
                        MainActivity.prefs.edit().putString("SortArtists", "Title").apply();
                        ArtistsFragment.sortAndShowArtists(mainActivity);
                        break;
                    case "Songs":
                        MainActivity.prefs.edit().putString("SortSongs", "Title").apply();
                        SongsFragment.sortAndDisplay(mainActivity);
                        break;
                    case "Albums":
                        // For example, with FragCheck "Albums" this stores SortAlbums = "Title"
                        // and then rebuilds the album list.
                        MainActivity.prefs.edit().putString("SortAlbums", "Title").apply();
                        AlbumsFragment.showAlbums(mainActivity);
                        break;
                    case "ArtistView":
                        MainActivity.prefs.edit().putString("SortArtistsAlbums", "Title").apply();
                        ArtistViewFragment.applySort(mainActivity);
                        break;
                    case "ComposerView":
                        MainActivity.prefs.edit().putString("SortComposersAlbums", "Title").apply();
                        ComposerViewFragment.setupGrid(mainActivity);
                        break;
                }
                // The sheet is dismissed only after the chosen screen has been refreshed.
                sheet.dismiss();
                break;
            }
        }
    }

    /**
     * The context is used only to hide the keyboard for editText.
     */
    public SortDialogClickListener(RelativeLayout layout1, RelativeLayout layout2,
                                        TextView textView, Context context, EditText editText) {
        actionType = 0;
        firstView = layout1;
        secondView = layout2;
        thirdView = textView;
        fourthView = context;
        input = editText;
    }

    public SortDialogClickListener(MainActivity mainActivity, ImageView titleImage,
                                        ImageView artistImage, ImageView recentImage,
                                        BottomSheetDialog sheet) {
        actionType = 1;
        firstView = mainActivity;
        secondView = titleImage;
        thirdView = artistImage;
        fourthView = recentImage;
        input = sheet;
    }
}
