// Stand-in for the ad SDK's client-side logger.
package adsutil;

import android.util.Log;

public final class Log2 {
    public static void log(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
