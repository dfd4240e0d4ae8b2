// Stand-in for the ad SDK's timing (CSI) reporter; nothing is sent off the device.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class k7_2 {
    public BlockingQueue<p7_2> a = new LinkedBlockingQueue<>();
    public final LinkedHashMap<String, String> b = new LinkedHashMap<>();
    public final Collection<String> g = new ArrayList<>();
    public String f = "0";

    /** The defaults with the event's parameters laid over them. */
    public Map<String, String> a(Map<String, String> defaults, Map<String, String> params) {
        Map<String, String> merged = new LinkedHashMap<>(defaults);
        merged.putAll(params);
        return merged;
    }

    /** Sends one report; there is no server here. */
    public void b(Map<String, String> params, vp payload) {
    }
}
