// Stand-in for the ad SDK's stored-value check: context a and config b with expected value a.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class zf {
    public Context a;
    public final Config b = new Config();

    public static class Config {
        public String a;
    }
}
