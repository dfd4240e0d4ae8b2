package app.ui;

import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

public final class CardAnimations {
    /**
     * Returns the animator unstarted; callers set the duration and call start.
     */
    public static ViewPropertyAnimator animateCard(CardView cardView, float scale, float scale2, float transX, float transy) {
        return cardView.animate().scaleX(scale).scaleY(scale2).translationX(transX).translationY(transy);
    }
}
