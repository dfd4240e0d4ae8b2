/*
 * Starts an alpha animation on a text view toward the given value, lasting duration milliseconds.
 */
package app.ui;

import android.widget.TextView;

public final class TextFadeHelper
{
    public static void fadeTo(TextView view, float targetAlpha, long duration)
    {
        view.animate().alpha(targetAlpha).setDuration(duration).start();
    }
}
