// Stand-in for the ad SDK's device-info holder: advertising-id client, class loader and name key.
package ads;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class ArtistSortHandler {
    public static int mode;
    public AdvertisingIdClient adIdClient;
    public boolean adIdEnabled;
    public Context context;
    public ClassLoader classLoader;
    public String key;
}
