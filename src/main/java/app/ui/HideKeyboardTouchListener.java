/*
 * Calls MainActivity.hideKeyboard with the fragment's context and its searchBox on every touch
 * event it receives, then lets the event go on to the view.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * A touch on the Search tab's result lists or their labels hides the keyboard of its search box.
 */
public final class HideKeyboardTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public HideKeyboardTouchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchFragment searchFragment = this.fragment;
        // Runs for every event of a gesture, not only the first. requireContext throws
        // IllegalStateException if the fragment is no longer attached.
        MainActivity.hideKeyboard(searchFragment.requireContext(), searchFragment.searchBox);
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
