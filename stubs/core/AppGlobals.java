// Stand-in for the ad SDK's global singletons: runtime, clock, view tracker, validator, cache registry.
package core;

import android.os.SystemClock;

import com.google.android.gms.ads.internal.util.n_2;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.k7_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import util.Log2;

public final class AppGlobals {
    public static final AppGlobals instance = new AppGlobals();
    public final SdkRuntime runtime = new SdkRuntime();
    public final Clock clock = new Clock();
    public final ViewTracker viewTracker = new ViewTracker();
    public final Validator validator = new Validator();
    public final CacheRegistry cacheRegistry = new CacheRegistry();

    public static class SdkRuntime {
        public k7_2 csiReporter = new k7_2();
        public n_2 settings = new n_2();

        public k7_2 getCsiReporter() {
            return csiReporter;
        }

        public Object getSettings() {
            return settings;
        }

        public void reportError(Exception error, String where) {
            Log2.warn(where, error);
        }
    }

    public static class Clock {
        public long elapsedRealtime() {
            return SystemClock.elapsedRealtime();
        }

        public long currentTimeMillis() {
            return System.currentTimeMillis();
        }
    }

    /** Handles of views being watched for ad impressions. */
    public static class ViewTracker {
        public final List<IObjectWrapper> tracked = Collections.synchronizedList(new ArrayList<>());

        public void track(IObjectWrapper handle) {
            tracked.add(handle);
        }
    }

    /** Accepts a stored value only when it matches the expected one. */
    public static class Validator {
        public boolean isValid(Object context, String stored, String expected) {
            return stored != null && stored.equals(expected);
        }
    }

    /** The caches in progress; each removes its entry when it ends. */
    public static class CacheRegistry {
        public final Collection<Object> entries = Collections.synchronizedList(new ArrayList<>());
    }
}
