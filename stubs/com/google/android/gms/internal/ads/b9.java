// Stand-in for the ad SDK's remote ad-load listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import wrapper.Handle;

public interface b9 {
    void k2(q5_2 request, Handle context) throws RemoteException;
}
