package app.ui;

import android.view.ViewPropertyAnimator;

public final class TranslationAnimator {

    /**
     * offset is a fraction of the screen width; 0.5 with 1080 moves 540 px.
     */
    public static void animateTranslationX(float offset, float screenWidth,
                                            ViewPropertyAnimator animator, long duration) {
        animator.translationX(offset * screenWidth).setDuration(duration).start();
    }
}
