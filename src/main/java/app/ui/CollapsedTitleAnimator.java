/*
 * A single static helper that chains translationX, alpha and duration on a ViewPropertyAnimator.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

/**
 * Header animation: moves a collapsed title by offset / divisor (e.g. -1080 / 2.75 ≈ -393 px)
 * while fading it, and starts it.
 */
public final class CollapsedTitleAnimator {
    /**
     * A divisor of 0 gives an infinite or NaN translation, because float division does not throw.
     */
    public static void slideAndFade(float offset, float divisor, ViewPropertyAnimator animator, float alpha, long duration) {
        animator.translationX(offset / divisor).alpha(alpha).setDuration(duration).start();
    }
}
