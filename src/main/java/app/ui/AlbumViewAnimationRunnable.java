/*
 * Runs a fixed set of 200 ms animations on MainActivity's static title views, reading
 * MusicService.onlineAlbumName each time it runs. It keeps no state, so the single INSTANCE can be
 * posted or run any number of times.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Transition into the album view. Both fourth titles show MusicService.onlineAlbumName, and the
 * third title shrinks to 0.57 and moves up and left.
 */
public final class AlbumViewAnimationRunnable implements Runnable {
    public static final AlbumViewAnimationRunnable INSTANCE = new AlbumViewAnimationRunnable();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.back2ndText, 0.0f, 0.0f, 1.0f, 1.0f);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.back2ndText, -200.0f, 0.0f, 200);
        MainActivity.collapsedFourthTitle.setText(MusicService.onlineAlbumName);
        // collapsedThirdTitle is sent a full screen width to the left while collapsedFourthTitle,
        // already holding the new text, slides to 0.
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, MainActivity.collapsedThirdTitle.animate(), 0.0f, 200);
        FadeAnimator.fadeAndStart(MainActivity.collapsedFourthTitle.animate().translationX(0.0f), MainActivity.fadeAlpha, 200);
        MainActivity.fourthTitle.setText(MusicService.onlineAlbumName);
        MainActivity.back3rdText.setText("Albums*");
        MainActivity.back3rdText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back3rdText, 0.0f, 0.0f, 1.0f, 1.0f), 1.0f, 200);
        // The upward move uses int division of the screen height, e.g. 2400 px gives 2400 / 14 =
        // 171 px.
        SlideScaleFadeBuilder.build(MainActivity.thirdTitle.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22, 0.57f, 0.57f, 0.0f).setDuration(200).start();
        ViewAnimationUtil.animateTranslateAlpha(MainActivity.fourthTitle, 0.0f, 0.0f, 1.0f).setDuration(200).start();
    }
}
