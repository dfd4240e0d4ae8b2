// Stand-in for the AppLovin ad SDK: initialises at once and never serves an ad.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The SDK singleton; it only records its settings. */
public class AppLovinSdk {
    static AppLovinSdk instance;
    public String mediationProvider;
    public final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    /** Calls the listener back on the main thread after the caller returns, as the real SDK does. */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        if (listener != null)
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
