/*
 * Moves the header from the library level into an artist's detail view in one 200 ms transition.
 * It follows the same steps as the album transition: the library back label leaves, the collapsed
 * titles swap, the back label shows "Artists", and the large second title shrinks upward. It adds
 * a slide of the sort label to x = 0. The third title gets its text last and slides to x = 0
 * without a fade.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Stateless singleton that switches the header to an artist's detail view, titled with
 * ArtistViewFragment.artistName and with the back label "Artists".
 */
public final class ShowArtistsRunnable implements Runnable {
    /**
     * Holds no fields, so the single shared instance can be reused for every post.
     */
    public static final ShowArtistsRunnable INSTANCE = new ShowArtistsRunnable();

    @Override
    public final void run() {
        // Running fade-out animation, setting the collapsed title, etc.
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0.0F, 0.0F, 1.0F, 1.0F);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200.0F, 0.0F, 200L);
        // The sort label is slid to x = 0 here, a step the album transition does not take.
        LabelSlideAnimator.slideTo(MainActivity.sortText, 0.0F, 200L);
        // The collapsed title reads the artist name from the static ArtistViewFragment field, so
        // that field must be set before this runs.
        MainActivity.collapsedThirdTitle.setText(ArtistViewFragment.artistName);
        ViewPropertyAnimator animator = MainActivity.collapsedSecondTitle.animate();
        CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75F, animator, 0.0F, 200L);
        FadeAnimator.fadeAndStart(MainActivity.collapsedThirdTitle.animate().translationX(0.0F), MainActivity.fadeAlpha, 200L);
        MainActivity.back2ndText.setText("Artists");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);
        // Lifts the second title by a fourteenth of the screen height and shifts it left by a
        // twenty-second of the width, at scale 0.57, all over 200 ms.
        SlideScaleFadeBuilder.build(MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14),
                -MainActivity.screenWidth / 22, 0.57F, 0.57F, 0.0F).setDuration(200L).start();
        // The artist name is appended to the builder returned by a_2.a, and the builder's text
        // becomes the third title.
        MainActivity.thirdTitle.setText(android.support.v4.media.a_2.a("").append(ArtistViewFragment.artistName).toString());
        // The third title is only slid to x = 0 here, with no alpha change as in the album
        // transition.
        LabelSlideAnimator.slideTo(MainActivity.thirdTitle, 0.0F, 200L);
    }
}
