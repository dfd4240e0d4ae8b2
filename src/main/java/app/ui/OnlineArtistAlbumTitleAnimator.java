/*
 * Animates the header one level deeper, from an online artist to one of its albums: the second
 * back label slides out, the collapsed fourth title takes the album name and fades in while the
 * collapsed third slides away, and a third back label appears with the artist name. All texts are
 * read from statics when run executes, so MusicService.onlineArtistAlbumName and
 * OnlineArtistFragment.artistName must be set before this is posted on the UI thread.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

/**
 * Header transition into an album of an online artist (ArtistAlbumFragment). Every step runs for
 * 200 ms, so the title and subtitle animations finish together.
 */
public final class OnlineArtistAlbumTitleAnimator implements Runnable {
    /**
     * Holds no fields, so one shared instance can be reused.
     */
    public static final OnlineArtistAlbumTitleAnimator INSTANCE = new OnlineArtistAlbumTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.back2ndText, 0.0F, 0.0F, 1.0F, 1.0F);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.back2ndText, -200.0F, 0.0F, 200L);

        MainActivity.collapsedFourthTitle.setText(MusicService.onlineArtistAlbumName);
        // Slides the old title left by a third of the screen width. A width of 1080 gives -360.
        SlideFadeHelper.animateTranslationAndAlpha(MainActivity.collapsedThirdTitle.animate(), -MainActivity.screenWidth / 3,
                0f, 200L);
        // Fades to MainActivity.fadeAlpha instead of a fixed 1.0, so the end opacity follows that
        // shared value.
        FadeAnimator.fadeAndStart(MainActivity.collapsedFourthTitle.animate()
                .translationX(0f), MainActivity.fadeAlpha, 200L);

        // OnlineArtistAlbumViewFragment may overwrite OnlineArtistFragment.artistName from
        // LoadMoreArtistViewFragment, so this label shows whichever value was stored last.
        MainActivity.back3rdText.setText(OnlineArtistFragment.artistName);
        MainActivity.back3rdText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back3rdText,
                0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);

        // Moves the title up by a fourteenth of the screen height. A height of 2000 gives about
        // -143.
        SlideScaleFadeBuilder.build(MainActivity.thirdTitle.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22,
                0.57F, 0.57F, 0.0F).setDuration(200L).start();

        // Gets the same name as collapsedFourthTitle so the large and collapsed titles agree.
        MainActivity.fourthTitle.setText(MusicService.onlineArtistAlbumName);
        LabelSlideAnimator.slideTo(MainActivity.fourthTitle, 0.0F, 200L);

    }
}
