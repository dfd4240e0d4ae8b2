/*
 * Drives the app bar's title animation from its scroll offset. On each offset callback it compares
 * the offset with the lowest one stored so far under "OFFSet1" in MainActivity.prefs, and picks
 * one of two states. At that lowest offset it sets MainActivity's shared label position, scale and
 * alpha fields to small, opaque values, fades in the collapsed title that matches the "FragCheck"
 * screen name, and parks hidden back labels to the right. At any other offset it sets those fields
 * to large, transparent values, fades out all five collapsed titles and copies the fields onto the
 * hidden back labels. The minimum must be saved before the equality test reads it, so those two
 * steps must stay in that order.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class ScrollOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    /**
     * A single shared instance is enough because the listener keeps no fields of its own; all
     * state lives in MainActivity's statics and preferences.
     */
    public static final ScrollOffsetListener INSTANCE = new ScrollOffsetListener();

    /**
     * AppBarLayout reports an offset of 0 when fully expanded and negative values as it collapses,
     * so lower means more collapsed.
     */
    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Remember the lowest offset seen so far
        if (verticalOffset <= MainActivity.prefs.getInt("OFFSet1", -1)) {
            // With nothing stored, the default of -1 means an offset of 0 is not saved and any
            // negative offset is. After that, a value is written only when it is lower or equal:
            // stored -300 with offset -420 stores -420, but offset -200 leaves -300.
            IntPrefs.saveInt(MainActivity.prefs, "OFFSet1", verticalOffset);
        }
        // The read comes after the save, so an offset that just set a new minimum counts as
        // collapsed. With -420 stored, offset -420 takes this branch and -419 takes the else
        // branch.
        if (verticalOffset == MainActivity.prefs.getInt("OFFSet1", -2)) {
            float f = MainActivity.screenWidth;
            // These five MainActivity fields are shared state. This branch gives them the compact
            // title values: no vertical shift, natural scale and full opacity.
            MainActivity.labelOffsetY = 0.0f;
            // The same as the screenWidth / 2.75 on backLibraryText further down; e.g. 1080 / 2.75
            // ≈ 392.7.
            MainActivity.labelOffsetX = f / 2.75f;
            MainActivity.labelScaleY = 1.0f;
            MainActivity.labelScaleX = 1.0f;
            MainActivity.fadeAlpha = 1.0f;
            TextView textView;
            // "FragCheck" names the current screen and defaults to "Songs". The else-if chain
            // fades in at most one collapsed title, and a name found in none of the lists fades in
            // nothing.
            if (MainActivity.prefs.getString("FragCheck", "Songs").equals("Library")) {
                textView = MainActivity.collapsedLibraryTitle;
                TextFadeHelper.fadeTo(textView, 1.0f, 50);
            } else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("Albums") | MainActivity.prefs.getString("FragCheck", "Songs").equals("Artists") | MainActivity.prefs.getString("FragCheck", "Songs").equals("Playlists") | MainActivity.prefs.getString("FragCheck", "Songs").equals("Cloud") | MainActivity.prefs.getString("FragCheck", "Songs").equals("Composers") | MainActivity.prefs.getString("FragCheck", "Songs").equals("Songs")) {
                // Because "Songs" is the default, a missing preference lands here and shows the
                // second collapsed title.
                textView = MainActivity.collapsedSecondTitle;
                TextFadeHelper.fadeTo(textView, 1.0f, 50);
            } else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumView") | MainActivity.prefs.getString("FragCheck", "Songs").equals("ArtistView") | MainActivity.prefs.getString("FragCheck", "Songs").equals("ComposerView") | MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") | MainActivity.prefs.getString("FragCheck", "Songs").equals("ArtistAlbumsOnline") | MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbums") | MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreArtists") | MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreRecent") | MainActivity.prefs.getString("FragCheck", "Songs").equals("PlaylistView")) {
                textView = MainActivity.collapsedThirdTitle;
                TextFadeHelper.fadeTo(textView, 1.0f, 50);
            } else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtist") | MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfComposer") | MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumView") | MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreArtistAlbums") | MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") | MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtistOnline")) {
                textView = MainActivity.collapsedFourthTitle;
                TextFadeHelper.fadeTo(textView, 1.0f, 50);
            } else if (MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumViewOfArtist")) {
                textView = MainActivity.collapsedFifthTitle;
                TextFadeHelper.fadeTo(textView, 1.0f, 50);
            }

            // A hidden back label is parked to the right at scale 1 and alpha 0,
            // so it starts from there when shown.
            if (MainActivity.backLibraryText.getVisibility() == View.GONE && MainActivity.prefs.getString("FragCheck", "Songs").equals("Library")) {
                // Only labels that are GONE are touched, so a back label already on screen keeps
                // its current position.
                MainActivity.backLibraryText.setTranslationX(MainActivity.screenWidth / 2.75f);
                MainActivity.backLibraryText.setTranslationY(0.0f);
                MainActivity.backLibraryText.setScaleX(1.0f);
                MainActivity.backLibraryText.setScaleY(1.0f);
                MainActivity.backLibraryText.setAlpha(0.0f);
            }

            // back2ndText is parked unless the screen is one of six album screens. It uses a third
            // of the width, so a width of 1080 gives 360. The & operator evaluates all six
            // comparisons.
            if (MainActivity.back2ndText.getVisibility() == View.GONE && (!MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtist") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumView") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreArtistAlbums") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtistOnline") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfComposer"))) {
                MainActivity.back2ndText.setTranslationX(MainActivity.screenWidth / 3.0f);
                MainActivity.back2ndText.setTranslationY(0.0f);
                MainActivity.back2ndText.setScaleX(1.0f);
                MainActivity.back2ndText.setScaleY(1.0f);
                MainActivity.back2ndText.setAlpha(0.0f);
            }

            // back3rdText is skipped only on "LoadMoreAlbumViewOfArtist".
            if (MainActivity.back3rdText.getVisibility() == View.GONE && (!MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumViewOfArtist"))) {
                MainActivity.back3rdText.setTranslationX(MainActivity.screenWidth / 3.0f);
                MainActivity.back3rdText.setTranslationY(0.0f);
                MainActivity.back3rdText.setScaleX(1.0f);
                MainActivity.back3rdText.setScaleY(1.0f);
                MainActivity.back3rdText.setAlpha(0.0f);
            }

            // back4thText is parked whenever it is GONE, with no screen check.
            if (MainActivity.back4thText.getVisibility() == View.GONE) {
                MainActivity.back4thText.setTranslationX(MainActivity.screenWidth / 3.0f);
                MainActivity.back4thText.setTranslationY(0.0f);
                MainActivity.back4thText.setScaleX(1.0f);
                MainActivity.back4thText.setScaleY(1.0f);
                MainActivity.back4thText.setAlpha(0.0f);
            }
        } else {
            // E.g. a height of 2400 gives about 173.9 down.
            MainActivity.labelOffsetY = (float) (MainActivity.screenHeight / 13.8);
            // Width 1080 gives a shift of 18. A scale of 1.69 makes the label 69% larger, and
            // alpha 0 keeps it invisible until shown.
            MainActivity.labelOffsetX = MainActivity.screenWidth / 60;
            MainActivity.labelScaleY = 1.69f;
            MainActivity.labelScaleX = 1.69f;
            MainActivity.fadeAlpha = 0.0f;
            // All five titles fade out whatever the screen, over 100 rather than the 50 used for
            // fading in. This way no collapsed title stays visible once the bar leaves its lowest
            // offset.
            TextFadeHelper.fadeTo(MainActivity.collapsedLibraryTitle, 0.0f, 100);
            TextFadeHelper.fadeTo(MainActivity.collapsedSecondTitle, 0.0f, 100);
            TextFadeHelper.fadeTo(MainActivity.collapsedThirdTitle, 0.0f, 100);
            TextFadeHelper.fadeTo(MainActivity.collapsedFourthTitle, 0.0f, 100);
            TextFadeHelper.fadeTo(MainActivity.collapsedFifthTitle, 0.0f, 100);
            // Copies the fields just set, so a hidden back label waits invisible at the large
            // expanded-title spot. The screen condition matches the parking block above.
            if (MainActivity.backLibraryText.getVisibility() == View.GONE && MainActivity.prefs.getString("FragCheck", "Songs").equals("Library")) {
                MainActivity.backLibraryText.setTranslationX(MainActivity.labelOffsetX);
                MainActivity.backLibraryText.setTranslationY(MainActivity.labelOffsetY);
                MainActivity.backLibraryText.setScaleX(MainActivity.labelScaleX);
                MainActivity.backLibraryText.setScaleY(MainActivity.labelScaleY);
                MainActivity.backLibraryText.setAlpha(MainActivity.fadeAlpha);
            }

            // The exclusions match the collapsed branch exactly, so any label parked there is also
            // reset here when the bar moves away from its lowest offset.
            if (MainActivity.back2ndText.getVisibility() == View.GONE && (!MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtist") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumView") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreArtistAlbums") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOnline") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfArtistOnline") & !MainActivity.prefs.getString("FragCheck", "Songs").equals("AlbumViewOfComposer"))) {
                MainActivity.back2ndText.setTranslationX(MainActivity.labelOffsetX);
                MainActivity.back2ndText.setTranslationY(MainActivity.labelOffsetY);
                MainActivity.back2ndText.setScaleX(MainActivity.labelScaleX);
                MainActivity.back2ndText.setScaleY(MainActivity.labelScaleY);
                MainActivity.back2ndText.setAlpha(MainActivity.fadeAlpha);
            }

            // As in the collapsed branch, only "LoadMoreAlbumViewOfArtist" keeps back3rdText out.
            if (MainActivity.back3rdText.getVisibility() == View.GONE && (!MainActivity.prefs.getString("FragCheck", "Songs").equals("LoadMoreAlbumViewOfArtist"))) {
                MainActivity.back3rdText.setTranslationX(MainActivity.labelOffsetX);
                MainActivity.back3rdText.setTranslationY(MainActivity.labelOffsetY);
                MainActivity.back3rdText.setScaleX(MainActivity.labelScaleX);
                MainActivity.back3rdText.setScaleY(MainActivity.labelScaleY);
                MainActivity.back3rdText.setAlpha(MainActivity.fadeAlpha);
            }

            // back4thText again has no screen check and follows the shared fields whenever it is
            // GONE.
            if (MainActivity.back4thText.getVisibility() == View.GONE) {
                MainActivity.back4thText.setTranslationX(MainActivity.labelOffsetX);
                MainActivity.back4thText.setTranslationY(MainActivity.labelOffsetY);
                MainActivity.back4thText.setScaleX(MainActivity.labelScaleX);
                MainActivity.back4thText.setScaleY(MainActivity.labelScaleY);
                MainActivity.back4thText.setAlpha(MainActivity.fadeAlpha);
            }
        }
    }
}
