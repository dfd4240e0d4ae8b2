/*
 * Moves a frame to the given horizontal offset and alpha together, over one duration.
 */
package app.ui;

import android.widget.FrameLayout;

public final class FrameAnimations {
    public static void animateTranslateAlpha(FrameLayout frameLayout, float translationX, float alpha, long duration) {
        frameLayout.animate().translationX(translationX).alpha(alpha).setDuration(duration).start();
    }
}
