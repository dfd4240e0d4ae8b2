/*
 * Applies a new decelerating interpolator and the given duration to an already configured property
 * animator, then starts it.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;

public final class AnimationHelper {
    public static void startDecelerate(ViewPropertyAnimator viewPropertyAnimator, long duration) {
        viewPropertyAnimator.setInterpolator(new DecelerateInterpolator()).setDuration(duration).start();
    }
}
