/*
 * Builds, without starting, a card animation to the given scale and translation; callers add
 * duration and start it.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

import androidx.cardview.widget.CardView;

public final class CardAnimations {
    public static ViewPropertyAnimator animateCard(CardView cardView, float scaleX, float scaleY, float translationX, float translationY) {
        return cardView.animate().scaleX(scaleX).scaleY(scaleY).translationX(translationX).translationY(translationY);
    }
}
