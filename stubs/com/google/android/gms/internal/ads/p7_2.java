// Stand-in for the ad SDK's timing event: its payload and parameters (kept under lock c).
package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

public class p7_2 {
    public final Object c = new Object();
    public final Map<String, String> b = new LinkedHashMap<>();
    public vp a;

    public p7_2(vp payload) {
        this.a = payload;
    }

    public vp b() {
        return a;
    }

    public void c(String key, String value) {
        synchronized (c) {
            b.put(key, value);
        }
    }
}
