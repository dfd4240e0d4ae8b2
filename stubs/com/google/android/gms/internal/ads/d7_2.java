// Stand-in for the ad SDK's failure notifier: a holder whose field a is the remote ad listener.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class d7_2 {
    public final Holder a = new Holder();

    public static class Holder {
        public Listener a;
    }

    public interface Listener {
        void D(int errorCode) throws RemoteException;
    }
}
