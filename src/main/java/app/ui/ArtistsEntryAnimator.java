/*
 * Runs a 200 ms header transition into an artist view, driven by the static views and screen size
 * on MainActivity. The old labels scale, slide and fade out. collapsedFourthTitle and fourthTitle
 * take the artist name and slide to position 0. back3rdText is shown and faded in.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Same header transition as ComposerAlbumTitleAnimator, but titled with
 * LoadMoreArtistViewFragment.artistName, with back text "Artists*" and no sortText step.
 */
public final class ArtistsEntryAnimator implements Runnable {
    /**
     * The run method keeps no state of its own, so this one shared instance can be posted wherever
     * the transition is needed.
     */
    public static final ArtistsEntryAnimator instance = new ArtistsEntryAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.back2ndText, 0.0f, 0.0f, 1.0f, 1.0f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.back2ndText, -200.0f, 0.0f, 200L);
        MainActivity.collapsedFourthTitle.setText(LoadMoreArtistViewFragment.artistName);
        ViewPropertyAnimator animate = MainActivity.collapsedThirdTitle.animate();
        // Moves collapsedThirdTitle left by a full screen width, taking it off-screen.
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, animate, 0.0f, 200L);
        FadeAnimator.fadeAndStart(MainActivity.collapsedFourthTitle.animate().translationX(0.0f), MainActivity.fadeAlpha, 200L);
        MainActivity.back3rdText.setText("Artists*");
        MainActivity.back3rdText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back3rdText, 0.0f, 0.0f, 1.0f, 1.0f), 1.0f, 200L);
        // thirdTitle moves up by a fourteenth of the screen height and left by a twenty-second of
        // the width, and shrinks to 57 percent. For example, a 1400 by 1100 pixel screen gives
        // -100 in Y and -50 in X.
        SlideScaleFadeBuilder.build(MainActivity.thirdTitle.animate().translationY((-MainActivity.screenHeight) / 14), (-MainActivity.screenWidth) / 22, 0.57f, 0.57f, 0.0f).setDuration(200L).start();
        MainActivity.fourthTitle.setText(LoadMoreArtistViewFragment.artistName);
        LabelSlideAnimator.slideTo(MainActivity.fourthTitle, 0.0f, 200L);
    }
}
