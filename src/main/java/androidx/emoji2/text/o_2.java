package androidx.emoji2.text;

import android.widget.TextView;

/**
 * The app's header animation step (own code in the package its callers name): slides a header
 * label to a horizontal offset while fading it, e.g. (-200, 0) sends a back label out to the left.
 */
public final class o_2 {
    public static void a(TextView view, float translationX, float alpha, long duration) {
        view.animate().translationX(translationX).alpha(alpha).setDuration(duration).start();
    }
}
