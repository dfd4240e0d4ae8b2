// Stand-in for the advertising-id client; the device has no Play services, so start() always fails.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

import services.ServiceRepairableException;
import services.ServiceUnavailableException;

public class AdvertisingIdClient {
    public final Context context;

    public AdvertisingIdClient(Context context) {
        this.context = context;
    }

    public void start() throws IOException, ServiceUnavailableException, ServiceRepairableException {
        throw new ServiceUnavailableException("Google Play services not available");
    }
}
