// Stand-in for the ad SDK's listener callback: one call on one listener.
package com.google.android.gms.internal.ads;

public interface ng<T> {
    void a(T listener);
}
