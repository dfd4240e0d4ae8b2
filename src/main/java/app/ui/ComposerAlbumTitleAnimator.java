/*
 * A Runnable that switches MainActivity's shared header views to a composer's album. back3rdText
 * comes to show the composer name, the third titles are animated away, and both fourth titles take
 * MusicService.composerAlbumName and are animated in. Every view is a static field of
 * MainActivity, so those views must exist before run is called.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Stateless, so one shared instance is enough. Runs the header transition into a composer's album,
 * with each animation lasting 200 ms.
 */
public final class ComposerAlbumTitleAnimator implements Runnable {
    public static final ComposerAlbumTitleAnimator instance = new ComposerAlbumTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.back2ndText, 0.0f, 0.0f, 1.0f, 1.0f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.back2ndText, -200.0f, 0.0f, 200L);
        // The text is set before the animation starts, so the title already shows the album name
        // as it moves in.
        MainActivity.collapsedFourthTitle.setText(MusicService.composerAlbumName);
        // The offset passed is -screenWidth / 3, so a 1080px screen gives -360.
        SlideFadeHelper.animateTranslationAndAlpha(MainActivity.collapsedThirdTitle.animate(), -MainActivity.screenWidth / 3, 0.0f, 200L);
        FadeAnimator.fadeAndStart(MainActivity.collapsedFourthTitle.animate().translationX(0.0f), MainActivity.fadeAlpha, 200L);
        // back3rdText gets the composer name before it is made visible and animated.
        MainActivity.back3rdText.setText(ComposerViewFragment.composerName);
        MainActivity.back3rdText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back3rdText, 0.0f, 0.0f, 1.0f, 1.0f), 1.0f, 200L);
        // Moves thirdTitle up by screenHeight / 14. A 1400px screen gives 100px.
        SlideScaleFadeBuilder.build(MainActivity.thirdTitle.animate().translationY((-MainActivity.screenHeight) / 14), (-MainActivity.screenWidth) / 22, 0.57f, 0.57f, 0.0f).setDuration(200L).start();
        // fourthTitle and collapsedFourthTitle both show MusicService.composerAlbumName.
        MainActivity.fourthTitle.setText(MusicService.composerAlbumName);
        LabelSlideAnimator.slideTo(MainActivity.fourthTitle, 0.0f, 200L);
        ViewPropertyAnimator animate = MainActivity.sortText.animate();
        TranslationAnimator.animateTranslationX(MainActivity.density, 100.0f, animate, 200L);
    }
}
