// Stand-in for the ad SDK's memory figures sent with preload progress.
package com.google.android.gms.internal.ads;

public final class bf {
    public static long J() {
        return Runtime.getRuntime().totalMemory();
    }

    public static long K() {
        return Runtime.getRuntime().freeMemory();
    }
}
