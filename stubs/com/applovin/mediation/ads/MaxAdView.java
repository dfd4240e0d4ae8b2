// Stand-in for AppLovin's banner view MaxAdView: an empty frame; loading finds no ad.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {
    public final String adUnitId;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity);
        this.adUnitId = adUnitId;
    }

    /** No ad is served; the code sets no listener on a banner, so there is no one to tell. */
    public void loadAd() {
    }
}
