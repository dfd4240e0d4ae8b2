// Stand-in for the ad SDK's timing payload.
package com.google.android.gms.internal.ads;

public class vp {
    public Object b;

    public vp(Object b) {
        this.b = b;
    }
}
