// Stand-in for the ad SDK's binder wrapper that carries video lifecycle callbacks to the controller.
package adsinternal;

import com.google.android.gms.ads.h_2;

public final class VideoLifecycleCallbacksWrapper {
    public final h_2.a_2 callbacks;

    public VideoLifecycleCallbacksWrapper(h_2.a_2 callbacks) {
        this.callbacks = callbacks;
    }
}
