/*
 * Runnables for the title header when the screen moves down to an album. HIDE removes the
 * back-to-library label from the layout. SHOW runs a 200 ms transition that slides the current
 * title out and brings the album name in. Both read static views and values from MainActivity and
 * MusicService, so those must be in place before either runs.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class HeaderAnimRunnable implements Runnable {
    public static final HeaderAnimRunnable HIDE = new HeaderAnimRunnable(0);
    public static final HeaderAnimRunnable SHOW = new HeaderAnimRunnable(1);
    public final int mode;

    public HeaderAnimRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity.backLibraryText.setVisibility(View.GONE);
                return;
            default:
                // The first call resets the label's position and scale, and the second slides it
                // 200 px left while fading it out.
                MainActivity.backLibraryText.animate().translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).start();
                MainActivity.backLibraryText.animate().translationX(-200.0f).alpha(0.0f).setDuration(200L).start();
                MainActivity.collapsedThirdTitle.setText(MusicService.albumName);
                // Slides the collapsed second title left by the screen width divided by 2.75 while
                // fading it, about 393 px on a 1080 px wide screen.
                MainActivity.collapsedSecondTitle.animate().translationX((-MainActivity.screenWidth) / 2.75f).alpha(0.0f).setDuration(200L).start();
                MainActivity.collapsedThirdTitle.animate().translationX(0.0f).alpha(MainActivity.fadeAlpha).setDuration(200L).start();
                MainActivity.thirdTitle.setText(MusicService.albumName);
                MainActivity.back2ndText.setText("Albums");
                MainActivity.back2ndText.setVisibility(View.VISIBLE);
                MainActivity.back2ndText.animate().translationX(0.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200L).start();
                // Shrinks the large second title to 57% and shifts it up and left while fading it
                // out.
                MainActivity.secondTitle.animate().translationY(-1 * (MainActivity.screenHeight / 14)).translationX(-1 * (MainActivity.screenWidth / 22)).scaleX(0.57f).scaleY(0.57f).alpha(0.0f).setDuration(200L).start();
                MainActivity.thirdTitle.animate().translationY(0.0f).translationX(0.0f).alpha(1.0f).setDuration(200L).start();
                // Multiplying by density turns 100 dp into pixels, for example 300 px at density
                // 3.
                MainActivity.sortText.animate().translationX(100.0f * MainActivity.density).setDuration(200L).start();
                return;
        }
    }
}
