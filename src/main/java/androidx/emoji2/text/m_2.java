package androidx.emoji2.text;

import android.view.ViewPropertyAnimator;

/**
 * The app's header animation step (own code in the package its callers name): moves a collapsed
 * title by offset / divisor (e.g. -1080 / 2.75 ≈ -393 px) while fading it, and starts it.
 */
public final class m_2 {
    public static void a(float offset, float divisor, ViewPropertyAnimator animator, float alpha, long duration) {
        animator.translationX(offset / divisor).alpha(alpha).setDuration(duration).start();
    }
}
