// Stand-in for AppLovin's MaxAd (a served ad); none is ever served.
package com.applovin.mediation;

public interface MaxAd {
}
