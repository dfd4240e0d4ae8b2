package app.ui;

import android.view.ViewPropertyAnimator;

public final class TranslationAnimator {

    /**
     * Moves to dp density-independent pixels: density 3 and dp 100 move to 300 px.
     */
    public static void animateTranslationX(float density, float dp,
                                            ViewPropertyAnimator animator, long duration) {
        animator.translationX(density * dp).setDuration(duration).start();
    }
}
