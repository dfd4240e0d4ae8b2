/*
 * Runs one of two UI steps on an OnlineMusicFragment. Mode 0 hides its cancelImage with View.GONE.
 * Any other mode slides cancelSearchText back to translationX 0 and fades it fully in over 100 ms.
 */
package app.ui;

import android.view.View;

public final class ViewUpdateRunnable implements Runnable {
    public final OnlineMusicFragment owner;
    /**
     * 0 hides the cancel image, and every other value animates the cancel text in.
     */
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
                owner.cancelImage.setVisibility(View.GONE);
                return;
            }

            default: {
                owner.cancelSearchText.animate().translationX(0).alpha(1).setDuration(100).start();
                return;
            }
        }
    }

    public ViewUpdateRunnable(OnlineMusicFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }
}
