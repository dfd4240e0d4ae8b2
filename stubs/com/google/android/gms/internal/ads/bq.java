// Stand-in for the ad player's mime-type tests.
package com.google.android.gms.internal.ads;

public final class bq {
    /** A video type. */
    public static boolean f(String mimeType) {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** An audio type. */
    public static boolean c(String mimeType) {
        return mimeType != null && mimeType.startsWith("audio/");
    }
}
