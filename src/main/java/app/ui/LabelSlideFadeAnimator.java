/*
 * Animates a TextView's translationX and alpha in one started animation, so the slide and the fade
 * share the same duration and timing.
 */
package app.ui;

import android.widget.TextView;

/**
 * Header animation: slides a header label to a horizontal offset while fading it, e.g. (-200, 0)
 * sends a back label out to the left.
 */
public final class LabelSlideFadeAnimator {
    public static void slideAndFade(TextView view, float translationX, float alpha, long duration) {
        view.animate().translationX(translationX).alpha(alpha).setDuration(duration).start();
    }
}
