/*
 * Starts an animation that moves a TextView to the given absolute translation and alpha, and
 * returns the animator so callers can adjust it.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

public final class ViewAnimationUtil {
    public static ViewPropertyAnimator animateTranslateAlpha(final TextView view, final float translationY, final float translationX, final float alpha){
        ViewPropertyAnimator animator = view.animate()
                .translationY(translationY)
                .translationX(translationX)
                .alpha(alpha);
        return animator;
    }
}
