// Stand-in for the ad SDK's main-thread utilities: the handler it posts work to.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;
import android.os.Looper;

public final class o_2 {
    public static final Handler i = new Handler(Looper.getMainLooper());
}
