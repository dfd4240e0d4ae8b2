package androidx.emoji2.text;

import android.view.ViewPropertyAnimator;

/**
 * The app's header animation step (own code in the package its callers name): adds a horizontal
 * move, a scale and a fade to an animator and returns it unstarted, for the caller's duration.
 */
public final class l_2 {
    public static ViewPropertyAnimator a(ViewPropertyAnimator animator, float translationX, float scaleX, float scaleY, float alpha) {
        return animator.translationX(translationX).scaleX(scaleX).scaleY(scaleY).alpha(alpha);
    }
}
