package app.ui;

import android.widget.FrameLayout;

public final class FrameAnimations {
    public static void animateTranslateAlpha(FrameLayout frameLayout, float f, float f2, long j) {
        frameLayout.animate().translationX(f).alpha(f2).setDuration(j).start();
    }
}
