// Stand-in for the ad SDK's ad-state event source, a listener set of og.
package com.google.android.gms.internal.ads;

import ads.AdStateListener;

public class kg extends og<AdStateListener> {
}
