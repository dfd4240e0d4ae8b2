/*
 * Runnable used as a deferred step after a slide animation. The constructor overload chooses the
 * action and stores it as kind, next to an untyped target. run casts target back to the type its
 * constructor took, so kind and target must stay paired: 0 with a TextView, 1 with a String
 * section name and 2 with a FrameLayout. The section step reads and animates MainActivity's static
 * header views.
 */
package app.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * What follows a slide, posted on the service handler. The constructor picks it: 0 slides a search
 * box's "Cancel" label in once the box has faded in, 1 moves the header from "Library" to the
 * library section just opened, 2 parks the frame that was slid aside one screen width to the left.
 */
public final class SlideFollowUpRunnable implements Runnable {
    public final Object target;
    public final int kind;

    /**
     * Takes the fragment's cancelSearchView at construction, so if that view is replaced later,
     * the old one is still the one animated.
     */
    public SlideFollowUpRunnable(SearchFragment fragment) { this.target = fragment.cancelSearchView; this.kind = 0; }
    public SlideFollowUpRunnable(TextView cancelLabel) { this.target = cancelLabel; this.kind = 0; }
    public SlideFollowUpRunnable(String section) { this.target = section; this.kind = 1; }
    public SlideFollowUpRunnable(FrameLayout frame) { this.target = frame; this.kind = 2; }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The reverse of the cancel click, which moves it 20 px right and fades it out.
                ((TextView) target).animate().translationX(0).alpha(1).setDuration(100).start();
                return;
            case 1: {
                String section = (String) target;
                // The reverse of MainActivity.showLibrary, one level down: "Library" becomes the
                // back label and the section's name the title.
                MainActivity.backButton.animate().alpha(1).scaleX(1).scaleY(1).setDuration(200).start();
                MainActivity.backLibraryText.setVisibility(View.VISIBLE);
                FadeAnimator.fadeAndStart(TextAnimationBuilder.buildAnimator(MainActivity.backLibraryText, 0, 0, 1, 1), 1, 200);
                CollapsedTitleAnimator.slideAndFade(-MainActivity.screenWidth, 2.75f, MainActivity.collapsedLibraryTitle.animate(), 0, 200);
                MainActivity.collapsedSecondTitle.setText(section);
                FadeAnimator.fadeAndStart(MainActivity.collapsedSecondTitle.animate().translationX(0), MainActivity.fadeAlpha, 200);
                // The main title shrinks to 0.57 and rises by screenHeight/14 while moving left by
                // screenWidth/22. PlaylistTitleAnimator gives the second title the same move one
                // level deeper.
                SlideScaleFadeBuilder.build(MainActivity.titleText.animate().translationY(-MainActivity.screenHeight / 14), -MainActivity.screenWidth / 22, 0.57f, 0.57f, 0).setDuration(200).start();
                MainActivity.secondTitle.setText(section);
                MainActivity.secondTitle.animate().translationY(0).translationX(0).scaleX(1).scaleY(1).alpha(1).setDuration(200).start();
                // Library's Edit button leaves; the lists that the sort sheet handles get Sort.
                TranslationAnimator.animateTranslationX(MainActivity.density, 100, MainActivity.editText.animate(), 200);
                // Only these three section names get Sort. The match is exact and case sensitive,
                // so any other section leaves sortText where it was.
                if (section.equals("Songs") || section.equals("Albums") || section.equals("Artists")) {
                    LabelSlideAnimator.slideTo(MainActivity.sortText, 0, 200);
                }
                return;
            }
            default:
                ((FrameLayout) target).setTranslationX(-MainActivity.screenWidth);
        }
    }
}
