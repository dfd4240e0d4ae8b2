// Stand-in for the ad SDK's remote ad-load listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface b9 {
    void k2(q5_2 request, IObjectWrapper context) throws RemoteException;
}
