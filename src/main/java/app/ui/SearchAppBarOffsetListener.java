/*
 * Singleton app bar listener for the search screen. It compares each offset against a minimum kept
 * in the shared preferences.
 */
package app.ui;

import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Remembers the most collapsed offset seen under "OFFSet2" and shows the collapsed search title
 * only at that offset.
 */
public final class SearchAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static final SearchAppBarOffsetListener INSTANCE = new SearchAppBarOffsetListener();

    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        // If current offset is at or below the saved offset, update saved offset
        if (offset <= MainActivity.prefs.getInt("OFFSet2", -1)) {
            IntPrefs.saveInt(MainActivity.prefs, "OFFSet2", offset);
        }

        // Animate collapsedSearchTitle based on the offset
        if (offset == MainActivity.prefs.getInt("OFFSet2", -1)) {
            MainActivity.collapsedSearchTitle.animate().alpha(1.0f).setDuration(50).start();
        } else {
            MainActivity.collapsedSearchTitle.animate().alpha(0.0f).setDuration(100).start();
        }
    }
}
