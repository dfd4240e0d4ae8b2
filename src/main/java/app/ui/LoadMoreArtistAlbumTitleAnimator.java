/*
 * Starts a set of header animations in one call, all at once. back3rdText slides out.
 * collapsedFourthTitle slides left. collapsedFifthTitle and fifthTitle take
 * MusicService.onlineArtistAlbumName and move into place. back4thText takes
 * LoadMoreArtistViewFragment.artistName and fades in, and fourthTitle moves up. Everything it
 * reads is static state on MainActivity, MusicService and LoadMoreArtistViewFragment, so those
 * views and sizes must be set before run is called.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Moves the header titles one level on, into an album of an artist opened from the Cloud's
 * artists list. The fifth titles take the album name, back4thText takes the artist's name, and
 * every animation runs for 200 ms.
 */
public final class LoadMoreArtistAlbumTitleAnimator implements Runnable {
    public static final LoadMoreArtistAlbumTitleAnimator INSTANCE = new LoadMoreArtistAlbumTitleAnimator();

    public LoadMoreArtistAlbumTitleAnimator() {}

    @Override public final void run() {
        float t3ScrollTarget  = 0f;
        float t3ScrollX       = 0f;
        float t3ScrollSkewX   = 1f;
        float t3ScrollSkewY   = 1f;
        TextAnimationRunner.runAnimation(MainActivity.back3rdText,
                t3ScrollTarget, t3ScrollX, t3ScrollSkewX, t3ScrollSkewY);

        // Passed to slideAndFade as translationX and alpha, so back3rdText ends 200 px to the left
        // and fully transparent.
        float t3JumpX = -200f;
        float t3JumpY = 0f;
        LabelSlideFadeAnimator.slideAndFade(MainActivity.back3rdText,
                t3JumpX, t3JumpY, 200L);

        // Set before its fade starts, so the new album name is the text that fades in.
        MainActivity.collapsedFifthTitle.setText(MusicService.onlineArtistAlbumName);

        // The start offset is a third of the screen width to the left. On a 1080 px screen that is
        // -360.
        float cf4StartX = -MainActivity.screenWidth / 3;
        float cf4StartY = 0f;
        SlideFadeHelper.animateTranslationAndAlpha(MainActivity.collapsedFourthTitle.animate(),
                cf4StartX, cf4StartY, 200L);

        // These two values and cf4BoundCircleTransY are passed to SlideScaleFadeBuilder.build for
        // fourthTitle below, not to collapsedFourthTitle.
        float cf4ScaleX           = .57f;
        float cf4ScaleY           = .57f;
        float cf4BoundCircleTransY= 0f;

        // The target alpha comes from MainActivity.fadeAlpha rather than a fixed value.
        FadeAnimator.fadeAndStart(MainActivity.collapsedFifthTitle.animate().translationX(0f),
                MainActivity.fadeAlpha, 200L);

        // back4thText is made visible before its animation starts, so the movement can be seen.
        MainActivity.back4thText.setText(LoadMoreArtistViewFragment.artistName);
        MainActivity.back4thText.setVisibility(View.VISIBLE);

        ViewPropertyAnimator midDip = TextAnimationBuilder.buildAnimator(MainActivity.back4thText, 0f,
                0f, 1f, 1f);
        // back4thText fades to full opacity over 200 ms.
        FadeAnimator.fadeAndStart(midDip, 1f, 200L);

        // fourthTitle rises by a fourteenth of the screen height, e.g. 140 px on a 1960 px tall
        // screen.
        SlideScaleFadeBuilder.build(MainActivity.fourthTitle.animate().translationY(-MainActivity.screenHeight / 14),
                -MainActivity.screenWidth / 22, cf4ScaleX, cf4ScaleY, cf4BoundCircleTransY)
                .setDuration(200L)
                .start();

        // fifthTitle gets the same text as collapsedFifthTitle.
        MainActivity.fifthTitle.setText(MusicService.onlineArtistAlbumName);
        // Started in the same call as the other animations, so all the header animations run
        // together.
        LabelSlideAnimator.slideTo(MainActivity.fifthTitle, 0f, 200L);
    }
}
