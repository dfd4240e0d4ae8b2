// Stand-in for the ad SDK's client singleton; only its flag store is used.
package adsinternal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AdsClient {
    public static final AdsClient instance = new AdsClient();
    public final Flags flags = new Flags();

    /** Flag values: an override set in values, else the flag's default. */
    public static final class Flags {
        public final Map<Flag<?>, Object> values = new ConcurrentHashMap<>();

        @SuppressWarnings("unchecked")
        public <T> T get(Flag<T> flag) {
            Object value = values.get(flag);
            return value == null ? flag.defaultValue : (T) value;
        }
    }
}
