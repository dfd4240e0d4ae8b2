/*
 * Fades a RelativeLayout to the given alpha over the given milliseconds.
 */
package app.ui;

import android.widget.RelativeLayout;

public final class ViewAnimator {

    public static void animateAlpha(RelativeLayout layout, float alpha, long duration) {
        layout.animate().alpha(alpha).setDuration(duration).start();
    }

}
