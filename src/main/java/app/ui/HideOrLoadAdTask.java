package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

/**
 * Mode 0 hides back4thText once navigateBackFromLoadMore has slid it away; any other mode loads
 * the interstitial again (AdViewListener's retry after a failed load).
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
                MainActivity.back4thText.setVisibility(View.GONE);
                return;

            default:
                MainActivity.interstitialAd.loadAd();
        }
    }
}
