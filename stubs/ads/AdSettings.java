// Stand-in for the ad SDK's settings singleton; its flags are the client's flag store.
package ads;

import adsinternal.AdsClient;

public final class AdSettings {
    public static final AdSettings instance = new AdSettings();
    public final AdsClient.Flags flags = AdsClient.instance.flags;
}
