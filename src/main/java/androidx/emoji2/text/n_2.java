package androidx.emoji2.text;

import android.view.ViewPropertyAnimator;

/**
 * The app's header animation step (own code in the package its callers name): finishes an
 * animator its caller has set up with a fade to the given alpha, and starts it.
 */
public final class n_2 {
    public static void a(ViewPropertyAnimator animator, float alpha, long duration) {
        animator.alpha(alpha).setDuration(duration).start();
    }
}
