/*
 * Starts a property animation that moves a TextView's translationX to the target over the given
 * duration, leaving its alpha unchanged.
 */
package app.ui;

import android.widget.TextView;

/**
 * Header animation: slides a header text to a horizontal offset; 0 brings a title or the Sort/Edit
 * button back into place.
 */
public final class LabelSlideAnimator {
    public static void slideTo(TextView view, float translationX, long duration) {
        view.animate().translationX(translationX).setDuration(duration).start();
    }
}
