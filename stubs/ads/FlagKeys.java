// Stand-in for the ad SDK's flag keys read by the video preloader, with their defaults.
package ads;

import adsinternal.Flag;

public final class FlagKeys {
    public static final Flag<Long> preloadTimeoutSeconds = new Flag<>(30L);
    public static final Flag<Integer> preloadMinBufferedSegments = new Flag<>(2);
    public static final Flag<Boolean> preloadDetailedStats = new Flag<>(Boolean.FALSE);
    public static final Flag<Long> preloadRetryDelayMs = new Flag<>(100L);
}
