/*
 * Singleton app bar listener for the settings screen. It records the most collapsed vertical
 * offset under the preference key OFFSet3 and shows collapsedSettingsTitle only while the bar
 * rests at that offset.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.appbar.AppBarLayout;

public final class SettingsAppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public static final SettingsAppBarOffsetListener INSTANCE = new SettingsAppBarOffsetListener();

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // OFFSet3 keeps the most negative offset seen, starting at -1. Offsets -120 then -300
        // store -300, and offset 0 is never stored.
        if (verticalOffset <= MainActivity.prefs.getInt("OFFSet3", -1)) {
            // The save happens before the second read below, so on the event that sets a new
            // minimum, that offset compares equal and the title fades in.
            IntPrefs.saveInt(MainActivity.prefs, "OFFSet3", verticalOffset);
        }
        ViewPropertyAnimator animator;
        long duration;
        // The collapsed title fades in over 50 ms only at the stored minimum and fades out over
        // 100 ms at any other offset.
        if (verticalOffset == MainActivity.prefs.getInt("OFFSet3", -1)) {
            animator = MainActivity.collapsedSettingsTitle.animate().alpha(1.0f);
            duration = 50L;
        } else {
            animator = MainActivity.collapsedSettingsTitle.animate().alpha(0.0f);
            duration = 100L;
        }
        animator.setDuration(duration).start();
    }
}
