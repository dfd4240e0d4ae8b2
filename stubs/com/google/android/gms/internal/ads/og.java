// Stand-in for the ad SDK's listener set: i0 calls one callback on each listener.
package com.google.android.gms.internal.ads;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class og<T> {
    public final Set<T> listeners = new CopyOnWriteArraySet<>();

    public void i0(ng<T> callback) {
        for (T listener : listeners) {
            callback.a(listener);
        }
    }
}
