/*
 * Starts an immediate animation of a text view to the given translation and scale, with no
 * duration set here.
 */
package app.ui;

import android.widget.TextView;

public final class TextAnimationRunner {

    /**
     * The Y translation comes before X, the reverse of TextAnimationBuilder's order.
     */
    public static void runAnimation(
            TextView textView,
            float translateY,
            float translateX,
            float scaleX,
            float scaleY) {
        textView.animate()
                .translationY(translateY)
                .translationX(translateX)
                .scaleX(scaleX)
                .scaleY(scaleY)
                .start();
    }
}
