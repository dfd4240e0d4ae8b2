/*
 * Every step touches only static views of MainActivity, so run must be posted on the UI thread
 * after those views exist. The steps start animations without waiting on each other, so all the
 * 200 ms animations run in parallel; texts are set before the views that show them are faded in.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Stateless singleton that switches the header to the loved songs' playlist view (opened from the
 * Playlists screen's loved card), titled with PlaylistViewFragment.playlistName and with the back
 * label "Playlists".
 */
public final class LovedPlaylistTitleAnimator implements Runnable {
    /**
     * Holds no fields, so one shared instance can be posted any number of times.
     */
    public static final LovedPlaylistTitleAnimator INSTANCE = new LovedPlaylistTitleAnimator();

    @Override
    public final void run() {
        TextAnimationRunner.runAnimation(MainActivity.backLibraryText, 0.0F, 0.0F, 1.0F, 1.0F);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.backLibraryText, -200.0F, 0.0F, 200L);
        // Both the collapsed and the large third title read playlistName when run executes, so it
        // must be set before this is posted.
        MainActivity.collapsedThirdTitle.setText(PlaylistViewFragment.playlistName);
        // The previous title slides left by a third of the screen width and fades to 0 over 200
        // ms.
        SlideFadeHelper.animateTranslationAndAlpha(MainActivity.collapsedSecondTitle.animate(), -MainActivity.screenWidth / 3, 0.0F, 200L);
        LabelSlideFadeAnimator.slideAndFade(MainActivity.collapsedThirdTitle, 0.0F, 1.0F, 200L);
        LabelSlideAnimator.slideTo(MainActivity.editText, 0.0F, 200L);
        MainActivity.thirdTitle.setText(PlaylistViewFragment.playlistName);
        // The text is set before the label is made visible and faded in, so it never shows an
        // earlier level's text.
        MainActivity.back2ndText.setText("Playlists");
        MainActivity.back2ndText.setVisibility(View.VISIBLE);
        FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.back2ndText, 0.0F, 0.0F, 1.0F, 1.0F), 1.0F, 200L);
        // The large title moves up 122 px and left 43 px at half scale. These are fixed pixel
        // offsets, not scaled by density.
        FadeAnimator.fadeAndStart(MainActivity.secondTitle.animate().translationY(-122.0F).translationX(-43.0F).scaleX(0.5F)
                .scaleY(0.5F), 0.0F, 200L);
        ViewAnimationUtil.animateTranslateAlpha(MainActivity.thirdTitle, 0.0F, 0.0F, 1.0F).setDuration(200L).start();
    }
}
