package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Mode 0 hides the loading view; any other mode loads an ad.
 */
public final class HideOrLoadAdTask implements Runnable {

    public final int mode;

    /**
     * Shared instances for posting, so posting needs no new object.
     */
    public static final HideOrLoadAdTask hideViewTask = new HideOrLoadAdTask(0);
    public static final HideOrLoadAdTask loadAdTask = new HideOrLoadAdTask(1);

    public HideOrLoadAdTask(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {

        switch(mode) {
            case 0:
                MainActivity.loadingView.setVisibility(View.GONE);
                return;

            default:
                MainActivity.adView.loadAd();
        }
    }
}
