// Stand-in for AppLovin's MaxError: why an ad failed; here always "no fill".
package com.applovin.mediation;

public class MaxError {
}
