// Stand-in for Facebook's ShimmerFrameLayout: a frame whose content pulses (alpha) while the shimmer runs.
package com.facebook.shimmer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    /** A hidden shimmer doesn't start until this is set again. */
    public boolean mShowShimmer = true;
    public ObjectAnimator animator;

    public ShimmerFrameLayout(Context context) {
        super(context);
    }

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only this call starts the pulse in this stub; the library also starts its shimmer by itself
     * when attached to a window, since auto-start is on by default.
     */
    public void startShimmer() {
        if (!mShowShimmer || (animator != null && animator.isStarted())) return;
        animator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.4f);
        animator.setDuration(800);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    public void stopShimmer() {
        if (animator != null) animator.cancel();
        animator = null;
        setAlpha(1f);
    }

    public void hideShimmer() {
        mShowShimmer = false;
        stopShimmer();
    }
}
