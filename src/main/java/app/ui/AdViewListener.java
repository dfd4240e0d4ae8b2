/*
 * Reacts to ad events for a MainActivity and drives the shared MainActivity.interstitialAd from
 * them. When an ad loads, the interstitial is shown only if the activity's visible flag is set and
 * the interstitial is ready, and the flag is then cleared. A hidden ad starts the next
 * interstitial load. A failed load retries through MusicService.handler 10 seconds later.
 */
package app.ui;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public class AdViewListener implements MaxAdViewAdListener {

    public final MainActivity activity;

    public AdViewListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }


    @Override
    public void onAdLoaded( MaxAd maxAd )
    {
        Log.i("CheckCalling", "Loaded:" + activity.visible);
        // Clearing visible after showing means later load events show nothing until other code
        // sets the flag again.
        if (activity.visible && MainActivity.interstitialAd.isReady()) { //check if it's visible
            MainActivity.interstitialAd.showAd();
            activity.visible = false;
        }

    }

    @Override
    public void onAdDisplayed(MaxAd ad)
    {
        Log.i("CheckCalling", "Ad Displayed");
    }

    @Override
    public void onAdHidden(MaxAd ad)
    {
        Log.i("CheckCalling", "Ad Hidden");
        // Starts the next load straight away, so the interstitial can be ready the next time a
        // show is attempted.
        MainActivity.interstitialAd.loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {}

    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error)
    {
        // Retries through HideOrLoadAdTask.loadAdTask after 10 seconds.
        MusicService.handler.postDelayed(HideOrLoadAdTask.loadAdTask, 10000L);
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error)
    {
        if (!MainActivity.interstitialAd.isReady())
        {
            MainActivity.interstitialAd.loadAd();
        }
        // The show only happens if the interstitial is already ready when this check runs and
        // MusicService.stopOnClose is set. Otherwise only the load request above takes effect.
        if ((MusicService.stopOnClose) && (MainActivity.interstitialAd.isReady()))
        {
            MainActivity.interstitialAd.showAd();
        }
    }




    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }
}
