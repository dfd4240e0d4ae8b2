/*
 * A shared singleton task that moves the header one level deeper, into a composer. The back label
 * slides in reading "Composers", the sort label returns to x = 0, and the second title shrinks
 * toward the top left. Both third titles take ComposerViewFragment.composerName and slide into
 * place. All of these animations run for 200 ms.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class ComposersTitleAnimator implements Runnable {
    public static final ComposersTitleAnimator INSTANCE = new ComposersTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0.0f, 0.0f, 1.0f, 1.0f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200.0f, 0.0f, 200);
        // The sort label comes back with the titles, so it stays lined up with them at the new
        // level.
        LabelSlideAnimator.slideTo(MainActivity.sortText, 0.0f, 200);
        MainActivity.collapsedThirdTitle.setText(ComposerViewFragment.composerName);
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, MainActivity.collapsedSecondTitle.animate(), 0.0f, 200);
        FadeAnimator.fadeAndStart(MainActivity.collapsedThirdTitle.animate().translationX(0.0f), MainActivity.fadeAlpha, 200);
        MainActivity.back2ndText.setText("Composers");
        // The label is shown before it fades in.
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0.0f, 0.0f, 1.0f, 1.0f), 1.0f, 200);
        // The offsets are fractions of the screen size, so the title lands in the same relative
        // spot on any display.
        SlideScaleFadeBuilder.build(MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22, 0.57f, 0.57f, 0.0f).setDuration(200).start();
        MainActivity.thirdTitle.setText(android.support.v4.media.a_2.a("").append(ComposerViewFragment.composerName).toString());
        LabelSlideAnimator.slideTo(MainActivity.thirdTitle, 0.0f, 200);
    }
}
