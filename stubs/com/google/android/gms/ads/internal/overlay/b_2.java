// Stand-in for the ad SDK's ad overlay; no overlay is ever shown, so its step does nothing.
package com.google.android.gms.ads.internal.overlay;

public class b_2 {
    public void g5() {
    }
}
