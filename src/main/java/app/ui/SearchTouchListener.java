/*
 * On a touch, fades the search layout out and the search box layout in over 300 ms. A
 * SlideFollowUpRunnable is posted to run when the fades end. The cancel icon is shown only if the
 * box already holds text.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenratix.iosmusicapp.MusicService;

public final class SearchTouchListener implements View.OnTouchListener {
    public final SearchFragment fragment;

    public SearchTouchListener(SearchFragment searchFragment) {
        this.fragment = searchFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        SearchFragment searchFragment = this.fragment;
        ViewAnimator.animateAlpha(searchFragment.searchLayout, 0.0f, 300);
        ViewAnimator.animateAlpha(searchFragment.searchBoxLayout, 1.0f, 300);
        MusicService.handler.postDelayed(new SlideFollowUpRunnable(searchFragment), 300);
        if (!searchFragment.searchBox.getText().toString().isEmpty()) {
            searchFragment.cancelIcon.setVisibility(View.VISIBLE);
            searchFragment.cancelIcon.animate().alpha(1.0f).setDuration(100).start();
        }
        // Returning false leaves the event unhandled, so the view still gets its normal touch
        // handling, such as focus.
        return false;
    }
}
