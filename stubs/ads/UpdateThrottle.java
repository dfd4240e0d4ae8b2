// Stand-in for an ad-SDK throttle: pending is set while an update waits.
package ads;

public class UpdateThrottle {
    public boolean pending;
}
