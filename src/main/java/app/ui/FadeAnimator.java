/*
 * Sets the target alpha and duration on the passed animator and starts it, so any translation
 * already chained on that animator runs in the same animation.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

/**
 * Header animation: finishes an animator its caller has set up with a fade to the given alpha, and
 * starts it.
 */
public final class FadeAnimator {
    public static void fadeAndStart(ViewPropertyAnimator animator, float alpha, long duration) {
        animator.alpha(alpha).setDuration(duration).start();
    }
}
