/*
 * Holds lifecycle callbacks and a w6_2 controller under the monitor of a, and hands the callbacks
 * to the controller wrapped in VideoLifecycleCallbacksWrapper. The two setters can be called in
 * either order. setVideoLifecycleCallbacks forwards at once when a controller is already present,
 * and b() replays stored callbacks when the controller arrives later. Both write under the same
 * lock, so the callbacks and the controller change together.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.w6_2;

import javax.annotation.concurrent.GuardedBy;

import adsutil.Log2;

import adsinternal.VideoLifecycleCallbacksWrapper;

public final class VideoController {
    /**
     * This is the lock that the GuardedBy fields depend on.
     */
    public final Object a = new Object();

    @GuardedBy("lock")
    public VideoLifecycleCallbacks c;
    @GuardedBy("lock")
    public w6_2 b;

    /**
     * The methods do nothing by default; subclasses override only the ones they need.
     */
    public abstract static class VideoLifecycleCallbacks {

        public void a() {
        }

        public void b() {
        }

        public void c() {
        }

    }


    /**
     * The callbacks are stored even if forwarding fails; a RemoteException is only logged.
     */
    public void setVideoLifecycleCallbacks(@RecentlyNonNull VideoLifecycleCallbacks lifecycleCallbacks) {
        synchronized (this.a) {
            this.c = lifecycleCallbacks;
            // With no controller yet, the callbacks are only stored, and b() forwards them later.
            if (this.b != null) {
                try {
                    // Each forward builds a new wrapper, so a replay from b() sends a fresh
                    // wrapper around the same callbacks object.
                    this.b.Q4(new VideoLifecycleCallbacksWrapper(lifecycleCallbacks));
                } catch (RemoteException e) {
                    Log2.log("Unable to call setVideoLifecycleCallbacks on video controller.", e);
                }
            }

        }
    }

    /**
     * Setting the controller replays any stored callbacks. Calling setVideoLifecycleCallbacks here re-enters the same lock,
     * which Java monitors allow.
     */
    public final void b(w6_2 videoController) {
        synchronized (this.a) {
            this.b = videoController;
            // pass on callbacks that were set before the controller existed
            if (this.c != null) {
                setVideoLifecycleCallbacks(this.c);
            }

        }
    }
}
