/*
 * Applies one of two fixed changes to MainActivity's shared title and frame views. OPEN_ARTISTS
 * animates the header over 200 ms into an Artists title with a Cloud back label. RESET_LAYOUT
 * moves the main and search frames.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class TabSwitchAnimation implements Runnable {
    public static final TabSwitchAnimation RESET_LAYOUT = new TabSwitchAnimation(1);
    public static final TabSwitchAnimation OPEN_ARTISTS = new TabSwitchAnimation(0);
    // 0 animates to the artists tab, any other value moves the frames off screen
    public final int mode;

    public TabSwitchAnimation(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Resets the back label's position and scale before it slides 200 px left while
                // fading out over 200 ms.
                MainActivity.backLibraryText.animate().translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).start();
                MainActivity.backLibraryText.animate().translationX(-200.0f).alpha(0.0f).setDuration(200).start();
                MainActivity.collapsedThirdTitle.setText("Artists*");
                // The divisor is a float, so a 1080-pixel width moves the collapsed title about
                // 392.7 px to the left.
                MainActivity.collapsedSecondTitle.animate().translationX(-(MainActivity.screenWidth / 2.75f)).alpha(0.0f).setDuration(200).start();
                MainActivity.collapsedThirdTitle.animate().translationX(0.0f).alpha(MainActivity.fadeAlpha).setDuration(200).start();
                MainActivity.thirdTitle.setText("Artists*");
                MainActivity.back2ndText.setText("Cloud");
                MainActivity.back2ndText.setVisibility(View.VISIBLE);
                MainActivity.back2ndText.animate().translationX(0.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200).start();
                // The second title shrinks to 57% and moves up by a fourteenth of the screen
                // height and left by a twenty-second of the screen width while fading out.
                MainActivity.secondTitle.animate().translationY(-(MainActivity.screenHeight / 14)).translationX(-(MainActivity.screenWidth / 22)).scaleX(0.57f).scaleY(0.57f).alpha(0.0f).setDuration(200).start();
                MainActivity.thirdTitle.animate().translationY(0.0f).translationX(0.0f).alpha(1.0f).setDuration(200).start();
                return;
            default:
                // Shifts both frames one screen width to the left.
                MainActivity.mainFrame.setTranslationX(-MainActivity.screenWidth);
                MainActivity.searchFrame.setTranslationX(-MainActivity.screenWidth);
                return;
        }
    }

}
