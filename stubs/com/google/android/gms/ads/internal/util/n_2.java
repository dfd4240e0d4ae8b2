// Stand-in for the ad SDK's stored client settings: a flag w and a value x kept under lock a.
package com.google.android.gms.ads.internal.util;

public class n_2 {
    public final Object a = new Object();
    public boolean w;
    public String x;

    /** Waits for the stored settings to load; they live in memory here. */
    public void n() {
    }

    /** Refreshes the settings from the service; there is none. */
    public void r() {
    }

    public void k(boolean enabled) {
        synchronized (a) {
            w = enabled;
        }
    }

    public void m(String value) {
        synchronized (a) {
            x = value;
        }
    }
}
