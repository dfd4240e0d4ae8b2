/*
 * Runnable singleton that moves the header one level deeper, into a playlist. The library back
 * label and the second titles animate out to the left, and the third titles, both set to
 * PlaylistViewFragment.playlistName, take their place. All its state lives in MainActivity's
 * static views and screen sizes, so those must be set before run is called.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Switches the header into a playlist's view. The playlist name goes into both third-title slots,
 * the back label becomes "Playlists", and every transition runs for 200 ms.
 */
public final class PlaylistTitleAnimator implements Runnable {
    public static final PlaylistTitleAnimator INSTANCE = new PlaylistTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0, 0, 1, 1);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200, 0, 200L);
        MainActivity.collapsedThirdTitle.setText(PlaylistViewFragment.playlistName);
        // Slides the second title left by a third of screenWidth, so on a 1080 px wide screen it
        // moves to -360.
        SlideFadeHelper.animateTranslationAndAlpha(MainActivity.collapsedSecondTitle.animate(), -MainActivity.screenWidth/3, 0, 200L);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.collapsedThirdTitle, 0, 1, 200L);
        LabelSlideAnimator.slideTo(MainActivity.editText, 0, 200L);
        MainActivity.thirdTitle.setText(PlaylistViewFragment.playlistName);
        MainActivity.back2ndText.setText("Playlists");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0, 0, 1, 1), 1, 200L);
        // The second title rises by a fourteenth of screenHeight and moves left by a twenty-second
        // of screenWidth, at 0.57 scale and zero alpha. On a 1080 by 2160 screen that is about
        // -154 vertically and -49 horizontally.
        SlideScaleFadeBuilder.build(MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight/14), -MainActivity.screenWidth/22, 0.57f, 0.57f, 0).setDuration(200L).start();
        ViewAnimationUtil.animateTranslateAlpha(MainActivity.thirdTitle, 0, 0, 1).setDuration(200L).start();
    }
}
