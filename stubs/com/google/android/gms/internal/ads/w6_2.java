// Stand-in for the ad SDK's remote video controller; it keeps the callbacks it is given.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import adsinternal.VideoLifecycleCallbacksWrapper;

public class w6_2 {
    public VideoLifecycleCallbacksWrapper callbacks;

    public void Q4(VideoLifecycleCallbacksWrapper callbacks) throws RemoteException {
        this.callbacks = callbacks;
    }
}
