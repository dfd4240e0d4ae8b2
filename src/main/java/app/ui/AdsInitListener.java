package app.ui;

import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.Objects;

/**
 * The bottom navigation's listener (switches between the Library, Search and Settings tabs) and
 * the ad SDK's start-up listener, which places the banner and loads the interstitial.
 */
public final class AdsInitListener implements BottomNavigationView.OnNavigationItemSelectedListener, AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
    }

    /**
     * The chosen tab's frame comes in and fades in while the other two fade out; 200 ms later the
     * matching reset task moves those two off screen (Library left, Settings right of Search).
     */
    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity mainActivity = this.activity;
        FrameLayout shown;
        Runnable reset;
        if (item.getItemId() == R.id.navSearch) {
            shown = MainActivity.searchFrame;
            reset = TabTransitionTask.resetPositions;
        } else if (item.getItemId() == R.id.navSettings) {
            shown = MainActivity.settingsFrame;
            reset = TabSwitchAnimation.RESET_LAYOUT;
        } else {
            shown = MainActivity.mainFrame;
            reset = ResetTranslationTask.INSTANCE;
        }
        for (FrameLayout frame : new FrameLayout[]{MainActivity.mainFrame, MainActivity.searchFrame, MainActivity.settingsFrame}) {
            if (frame != shown) frame.animate().alpha(0f).setDuration(200).start();
        }
        shown.setTranslationX(0f);
        shown.animate().alpha(1f).setDuration(200).start();
        MusicService.handler.postDelayed(reset, 200);
        // Back navigation follows FragCheck, which only describes the Library tab.
        mainActivity.backEnabled = shown == MainActivity.mainFrame;
        mainActivity.libraryOpen = shown == MainActivity.mainFrame;
        mainActivity.settingsOpen = shown == MainActivity.settingsFrame;
        return true;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity mainActivity = this.activity;
        // Fails fast before any SDK call is made with a null context.
        Objects.requireNonNull(mainActivity);
        AppLovinSdk.getInstance(mainActivity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("YOUR_TEST_DEVICE_ADVERTISING_ID"));
        mainActivity.adView = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", mainActivity);
        int dimensionPixelSize = mainActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        // Full width (-1); the height comes from the banner_height dimension.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dimensionPixelSize);
        // Gravity.BOTTOM pins the banner to the bottom of the container.
        layoutParams.gravity = Gravity.BOTTOM;
        mainActivity.adView.setLayoutParams(layoutParams);
        mainActivity.bannerContainer.addView(mainActivity.adView);
        // The view is attached before loading starts.
        mainActivity.adView.loadAd();
        AdViewListener adViewListener = new AdViewListener(mainActivity);
        MainActivity.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", mainActivity);
        // The listener is set before loadAd so that it receives the load callbacks.
        MainActivity.interstitialAd.setListener(adViewListener);
        MainActivity.interstitialAd.loadAd();
        mainActivity.adShowPending = true;
    }
}
