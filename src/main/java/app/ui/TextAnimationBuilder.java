/*
 * Returns an unstarted animator that moves a text view to the given translation and scale; callers
 * add timing and call start.
 */
package app.ui;

import android.view.ViewPropertyAnimator;
import android.widget.TextView;

public final class TextAnimationBuilder {

    public static ViewPropertyAnimator buildAnimator(
            TextView textView,
            float translateX,
            float translateY,
            float scaleX,
            float scaleY) {
        // Values are absolute targets, not offsets: scale 1 means original size.
        return textView.animate()
                .translationX(translateX)
                .translationY(translateY)
                .scaleX(scaleX)
                .scaleY(scaleY);
    }
}
