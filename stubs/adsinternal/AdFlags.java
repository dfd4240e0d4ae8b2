// Stand-in for the ad SDK's flag table: the flags the app's ad code reads.
package adsinternal;

public final class AdFlags {
    public static final Flag<Boolean> responseInfoInErrors = new Flag<>(Boolean.TRUE);
}
