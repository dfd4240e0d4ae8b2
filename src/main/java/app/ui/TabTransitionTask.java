/*
 * Two shared tasks move library views. showTracks animates the header to "Music Tracks" with a
 * "Cloud" back label over 200 ms, and resetPositions snaps the main and settings frames off-screen
 * on opposite sides. Both use views held in MainActivity's static fields, so they must run on the
 * UI thread.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class TabTransitionTask implements Runnable {

    public static final TabTransitionTask showTracks = new TabTransitionTask(0);
    public static final TabTransitionTask resetPositions = new TabTransitionTask(1);


    /**
     * 0 selects the header animation; any other value selects the frame reset.
     */
    public final int kind;

    public TabTransitionTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {

            MainActivity.backLibraryText.animate().translationY(0f).translationX(0f)
                    .scaleX(1f).scaleY(1f).start();
            // The second animate() call on the same view retargets translationX, so the label ends
            // 200 px to the left and fully transparent.
            MainActivity.backLibraryText.animate().translationX(-200f).alpha(0f).setDuration(200).start();

            MainActivity.collapsedThirdTitle.setText("Music Tracks");
            // For example, on a 1080 px wide screen the collapsed second title slides about 393 px
            // left while fading out.
            MainActivity.collapsedSecondTitle.animate().translationX(-MainActivity.screenWidth / 2.75f).alpha(0f).setDuration(200).start();
            MainActivity.collapsedThirdTitle.animate().translationX(0f)
                    .alpha(MainActivity.fadeAlpha).setDuration(200).start();
            MainActivity.thirdTitle.setText("Music Tracks");

            MainActivity.back2ndText.setText("Cloud");
            MainActivity.back2ndText.setVisibility(View.VISIBLE);
            MainActivity.back2ndText.animate().translationX(0f).translationY(0f)
                    .scaleX(1f).scaleY(1f).alpha(1f).setDuration(200).start();

            MainActivity.secondTitle.animate().translationY(-MainActivity.screenHeight / 14)
                    .translationX(-MainActivity.screenWidth / 22).scaleX(0.57f).scaleY(0.57f).alpha(0f)
                    .setDuration(200).start();
            MainActivity.thirdTitle.animate().translationY(0f).translationX(0f).alpha(1f).setDuration(200).start();
        } else {
            // A negative screen width places mainFrame just past the left edge, and settingsFrame
            // goes just past the right edge.
            MainActivity.mainFrame.setTranslationX(-MainActivity.screenWidth);
            MainActivity.settingsFrame.setTranslationX(MainActivity.screenWidth);
        }
    }
}
