/*
 * Leaves playlist edit mode by clearing MainActivity.inPlaylistMode and running 200 ms animations
 * that move the edit-mode controls back. The cancel and done labels shift by -100 and 100, with
 * the screen density passed along. The edit label, the second back label and the back button
 * return to zero offset, and the back button becomes fully opaque. The cards return to zero, and
 * the add frame slides off to the right by one screen width.
 */
package app.ui;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.zenratix.iosmusicapp.MainActivity;

public final class SlideOutClickListener implements View.OnClickListener {
    public static final SlideOutClickListener INSTANCE = new SlideOutClickListener();

    public SlideOutClickListener() { }

    @Override
    public final void onClick(View v) {
        MainActivity.inPlaylistMode = false;

        ViewPropertyAnimator cancelAnim = MainActivity.cancelText.animate();
        float cancelDistance = -100.0F;
        float density = MainActivity.density;
        long cancelDuration = 200;
        TranslationAnimator.animateTranslationX(density, cancelDistance, cancelAnim, cancelDuration);

        ViewPropertyAnimator doneAnim = MainActivity.doneText.animate();
        float doneDistance = 100.0F;
        float density2 = MainActivity.density;
        long doneDuration = 200;
        TranslationAnimator.animateTranslationX(density2, doneDistance, doneAnim, doneDuration);

        LabelSlideAnimator.slideTo(MainActivity.editText, 0.0F, 200L);

        MainActivity.backButton.animate()
                .translationX(0.0F)
                .alpha(1.0F)
                .setDuration(200)
                .start();

        LabelSlideAnimator.slideTo(MainActivity.back2ndText, 0.0F, 200L);

        PlaylistViewFragment.cardsContainer.animate()
                .translationX(0.0F)
                .setDuration(200)
                .start();

        PlaylistViewFragment.addFrame.animate()
                .translationX(MainActivity.screenWidth)
                .setDuration(200)
                .start();

        // The playlist list gets its own small shift of -26 with the same density, rather than
        // returning to zero like the cards.
        ViewPropertyAnimator plAnim = PlaylistViewFragment.playlistRecycler.animate();
        float plDistance = -26.0F;
        float plDensity = MainActivity.density;
        long plDuration = 200;
        TranslationAnimator.animateTranslationX(plDensity, plDistance, plAnim, plDuration);
    }
}
