// Stand-in for the ad SDK's typed flag key; holds the value used when nothing overrides it.
package adsinternal;

public final class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
