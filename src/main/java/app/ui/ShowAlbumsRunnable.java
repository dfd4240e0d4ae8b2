/*
 * Moves the header from the library level into an album's detail view in one 200 ms transition.
 * The library back label slides and fades out, the collapsed second title slides a full screen
 * width to the left while the collapsed third title fades in at its rest position, and the large
 * second title shrinks up and to the left. The third title and the back label then take the album
 * name and the "Albums" text and animate in.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Stateless singleton that switches the header to an album's detail view, titled with
 * MusicService.onlineAlbumName and with the back label "Albums".
 */
public final class ShowAlbumsRunnable implements Runnable {
    /**
     * Holds no fields, so the single shared instance can be posted to a handler any number of
     * times.
     */
    public static final ShowAlbumsRunnable INSTANCE = new ShowAlbumsRunnable();

    @Override
    public final void run() {
        // Running fade-out, setting texts, and animations
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0.0F, 0.0F, 1.0F, 1.0F);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200.0F, 0.0F, 200L);
        MainActivity.collapsedThirdTitle.setText(MusicService.onlineAlbumName);
        ViewPropertyAnimator animator = MainActivity.collapsedSecondTitle.animate();
        // Shifting by the negative screen width moves the collapsed second title fully off to the
        // left.
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75F, animator, 0.0F, 200L);
        FadeAnimator.fadeAndStart(MainActivity.collapsedThirdTitle.animate().translationX(0.0F), MainActivity.fadeAlpha, 200L);
        MainActivity.thirdTitle.setText(MusicService.onlineAlbumName);
        // The back label is made visible before it is faded in, so the animation below is seen.
        MainActivity.back2ndText.setText("Albums");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);
        // Lifts the second title by a fourteenth of the screen height and shifts it left by a
        // twenty-second of the width, at scale 0.57. For example, a 2400-pixel height gives a lift
        // of about 171 px.
        SlideScaleFadeBuilder.build(MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14),
                -MainActivity.screenWidth / 22, 0.57F, 0.57F, 0.0F).setDuration(200L).start();
        ViewAnimationUtil.animateTranslateAlpha(MainActivity.thirdTitle, 0.0F, 0.0F, 1.0F).setDuration(200L).start();
    }
}
