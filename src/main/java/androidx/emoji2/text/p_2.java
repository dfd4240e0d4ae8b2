package androidx.emoji2.text;

import android.widget.TextView;

/**
 * The app's header animation step (own code in the package its callers name): slides a header
 * text to a horizontal offset; 0 brings a title or the Sort/Edit button back into place.
 */
public final class p_2 {
    public static void a(TextView view, float translationX, long duration) {
        view.animate().translationX(translationX).setDuration(duration).start();
    }
}
