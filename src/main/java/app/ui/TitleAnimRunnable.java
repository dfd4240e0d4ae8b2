/*
 * Runnables for the title header one level below HeaderAnimRunnable. HIDE removes the second-level
 * back label. SHOW runs a 200 ms transition that slides the album title out, brings in the artist
 * album name, and shows the artist name as the new back label. Both read static views and values
 * from MainActivity, MusicService and ArtistViewFragment, so those must be in place before either
 * runs.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class TitleAnimRunnable implements Runnable {
    public static final TitleAnimRunnable HIDE = new TitleAnimRunnable(0);
    public static final TitleAnimRunnable SHOW = new TitleAnimRunnable(1);
    public final int mode;

    public TitleAnimRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                MainActivity.back2ndText.setVisibility(View.GONE);
                return;
            default:
                MainActivity.back2ndText.animate().translationY(0.0f).translationX(0.0f).scaleX(1.0f).scaleY(1.0f).start();
                MainActivity.back2ndText.animate().translationX(-200.0f).alpha(0.0f).setDuration(200L).start();
                MainActivity.collapsedFourthTitle.setText(MusicService.artistAlbumName);
                // Slides the collapsed third title left by a third of the screen width while
                // fading it, 360 px on a 1080 px wide screen.
                MainActivity.collapsedThirdTitle.animate().translationX(-MainActivity.screenWidth / 3).alpha(0.0f).setDuration(200L).start();
                MainActivity.collapsedFourthTitle.animate().translationX(0.0f).alpha(MainActivity.fadeAlpha).setDuration(200L).start();
                MainActivity.back3rdText.setText(ArtistViewFragment.artistName);
                MainActivity.back3rdText.setVisibility(View.VISIBLE);
                MainActivity.back3rdText.animate().translationX(0.0f).translationY(0.0f).scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(200L).start();
                // Shrinks the large third title to 57% and moves it up by a fourteenth of the
                // screen height and left by a twenty-second of the width while fading it.
                MainActivity.thirdTitle.animate().translationY(-1 * (MainActivity.screenHeight / 14)).translationX(-1 * (MainActivity.screenWidth / 22)).scaleX(0.57f).scaleY(0.57f).alpha(0.0f).setDuration(200L).start();
                MainActivity.fourthTitle.setText(MusicService.artistAlbumName);
                // Only translationX is animated for fourthTitle, so its alpha stays as it was.
                MainActivity.fourthTitle.animate().translationX(0.0f).setDuration(200L).start();
                MainActivity.sortText.animate().translationX(100.0f * MainActivity.density).setDuration(200L).start();
                return;
        }
    }
}
