/*
 * A shared singleton task that moves the header one level deeper, into an online artist. The back
 * label slides in and shows "Cloud". The second title shrinks and moves up and left. Both third
 * titles take OnlineArtistFragment.artistName and slide to x = 0. Every animation lasts 200 ms.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class CloudTitleAnimator implements Runnable {
    public static final CloudTitleAnimator INSTANCE = new CloudTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0.0f, 0.0f, 1.0f, 1.0f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200.0f, 0.0f, 200);
        MainActivity.collapsedThirdTitle.setText(OnlineArtistFragment.artistName);
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, MainActivity.collapsedSecondTitle.animate(), 0.0f, 200);
        FadeAnimator.fadeAndStart(MainActivity.collapsedThirdTitle.animate().translationX(0.0f), MainActivity.fadeAlpha, 200);
        MainActivity.back2ndText.setText("Cloud");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0.0f, 0.0f, 1.0f, 1.0f), 1.0f, 200);
        // For example, a 2400 × 1080 px screen moves the title up by about 171 px and left by
        // about 49 px while it scales to 57 %.
        SlideScaleFadeBuilder.build(MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22, 0.57f, 0.57f, 0.0f).setDuration(200).start();
        MainActivity.thirdTitle.setText(android.support.v4.media.a_2.a("").append(OnlineArtistFragment.artistName).toString());
        LabelSlideAnimator.slideTo(MainActivity.thirdTitle, 0.0f, 200);
    }
}
