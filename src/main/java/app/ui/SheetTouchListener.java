/*
 * On any touch of the search area of OnlineMusicFragment, swaps the plain search layout for the
 * search box and collapses the bottom sheet. It then posts ViewUpdateRunnable mode 1 to run once
 * the 300 ms fades end.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetTouchListener implements View.OnTouchListener {

    public final OnlineMusicFragment pane;
    public final BottomSheetBehavior sheet;

    public SheetTouchListener(OnlineMusicFragment fragment, BottomSheetBehavior behavior) {
        this.pane = fragment;
        this.sheet = behavior;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        OnlineMusicFragment pane = this.pane;
        BottomSheetBehavior sheet = this.sheet;
        ViewAnimator.animateAlpha(pane.searchRelative, 0.0f, 300L);
        ViewAnimator.animateAlpha(pane.searchBox, 1.0f, 300L);
        sheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        MusicService.handler.postDelayed(new ViewUpdateRunnable(pane, 1), 300L);
        // The cancel icon is shown only when the search field already has text.
        if (!pane.searchEdit.getText().toString().isEmpty()) {
            pane.cancelImage.setVisibility(View.VISIBLE);
            pane.cancelImage.animate().alpha(1.0f).setDuration(100L).start();
            // Returning false leaves the touch unconsumed on both paths, so the view still gets
            // its normal touch handling.
            return false;
        }
        return false;
    }

}
