/*
 * Static helper that chains translationX, alpha and a duration on a caller's ViewPropertyAnimator
 * and starts it, so a header view can slide and fade in one call.
 */
package app.ui;

import android.view.ViewPropertyAnimator;

/** Starts a combined horizontal translation and alpha animation. */
public final class SlideFadeHelper {
  /**
   * Duration is in milliseconds, and the animation starts immediately.
   */
  public static void animateTranslationAndAlpha(
      ViewPropertyAnimator animator, float translationX, float alpha, long duration) {
    animator.translationX(translationX).alpha(alpha).setDuration(duration).start();
  }
}
