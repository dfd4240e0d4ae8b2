/*
 * PlaylistTitleAnimator and SlideFollowUpRunnable both pass it an animator already moving on Y,
 * then set 200 ms on the returned chain and start it.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

/**
 * Header animation: adds a horizontal move, a scale and a fade to an animator and returns it
 * unstarted, for the caller's duration.
 */
public final class SlideScaleFadeBuilder {
    public static ViewPropertyAnimator build(ViewPropertyAnimator animator, float translationX, float scaleX, float scaleY, float alpha) {
        return animator.translationX(translationX).scaleX(scaleX).scaleY(scaleY).alpha(alpha);
    }
}
