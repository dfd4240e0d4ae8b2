package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class ComposerClickListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public ComposerClickListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchFragment searchFragment = this.fragment;
        MainActivity.hideKeyboard(searchFragment.V(), searchFragment.searchBox);
        // Returning false leaves the touch unconsumed, so the view still handles it.
        return false;
    }
}
