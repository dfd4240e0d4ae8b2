// Stand-in for the ad player's source info: the duration in microseconds.
package ads;

public class DurationInfo {
    public static final DurationInfo EMPTY = new DurationInfo(0);
    public final long durationUs;

    public DurationInfo(long durationUs) {
        this.durationUs = durationUs;
    }
}
