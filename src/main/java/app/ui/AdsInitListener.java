package app.ui;

import android.widget.FrameLayout;

import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.Arrays;
import java.util.Objects;

public final class AdsInitListener implements BottomNavigationView.b_2, AppLovinSdk.SdkInitializationListener {
    public final MainActivity activity;

    public AdsInitListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration appLovinSdkConfiguration) {
        MainActivity mainActivity = this.activity;
        boolean songPending = MainActivity.currentSongPending;
        // Fails fast before any SDK call is made with a null context.
        Objects.requireNonNull(mainActivity);
        AppLovinSdk.getInstance(mainActivity).getSettings().setTestDeviceAdvertisingIds(Arrays.asList("YOUR_TEST_DEVICE_ADVERTISING_ID"));
        mainActivity.bannerAd = new MaxAdView("YOUR_BANNER_AD_UNIT_ID", mainActivity);
        int dimensionPixelSize = mainActivity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        // Full width (-1); the height comes from the banner_height dimension.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, dimensionPixelSize);
        // 80 is Gravity.BOTTOM, which pins the banner to the bottom of the container.
        layoutParams.gravity = 80;
        mainActivity.bannerAd.setLayoutParams(layoutParams);
        mainActivity.bannerContainer.addView(mainActivity.bannerAd);
        // The view is attached before loading starts.
        mainActivity.bannerAd.loadAd();
        AdViewListener adViewListener = new AdViewListener(mainActivity);
        MainActivity.interstitialAd = new MaxInterstitialAd("YOUR_INTERSTITIAL_AD_UNIT_ID", mainActivity);
        // The listener is set before loadAd so that it receives the load callbacks.
        MainActivity.interstitialAd.setListener(adViewListener);
        MainActivity.interstitialAd.loadAd();
        mainActivity.adShowPending = true;
    }
}
