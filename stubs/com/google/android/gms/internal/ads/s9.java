// Stand-in for the ad SDK's holder of a remote object, a.
package com.google.android.gms.internal.ads;

public class s9 {
    public Remote a;

    public interface Remote {
        void p();
    }
}
