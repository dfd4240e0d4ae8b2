// Stand-in for the ad SDK's flag-id table.
package com.google.android.gms.internal.ads;

public final class qf {
    public static int C;
}
