// Stand-in for AppLovin's MaxAdViewAdListener: an ad listener that also hears a banner expand and collapse.
package com.applovin.mediation;

public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}
