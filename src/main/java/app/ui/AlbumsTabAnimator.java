/*
 * Switches the library header to the "Albums*" view. The back label and the collapsed second title
 * slide and fade out, while the third titles and a "Cloud" back label take their place, each step
 * timed at 200 ms. It touches views through MainActivity's static fields, so it has to run on the
 * UI thread; the single INSTANCE is shared by every caller.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;

public final class AlbumsTabAnimator implements Runnable {
    public static final AlbumsTabAnimator INSTANCE = new AlbumsTabAnimator();
    @Override public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0f, 0f, 1f, 1f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200f, 0f, 200);
        // The collapsed and full third titles get the same text, so both header states name the
        // new section.
        MainActivity.collapsedThirdTitle.setText("Albums*");
        ViewPropertyAnimator animator = MainActivity.collapsedSecondTitle.animate();
        // The slide distance is derived from screenWidth and the factor 2.75, matching the move
        // TabTransitionTask makes for its "Music Tracks" header.
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, animator, 0f, 200);
        FadeAnimator.fadeAndStart(MainActivity.collapsedThirdTitle.animate().translationX(0f), MainActivity.fadeAlpha, 200);
        MainActivity.thirdTitle.setText("Albums*");
        MainActivity.back2ndText.setText("Cloud");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0f, 0f, 1f, 1f), 1f, 200);
        SlideScaleFadeBuilder.build(
                MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14),
                -MainActivity.screenWidth / 22, 0.57f, 0.57f, 0f
        ).setDuration(200).start();
        ViewAnimationUtil.animateTranslateAlpha(MainActivity.thirdTitle, 0f, 0f, 1f).setDuration(200).start();
    }
}
