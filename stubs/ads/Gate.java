// Stand-in for the ad SDK's load gate (a condition variable) of a media period.
package ads;

public class Gate {
    public boolean open = true;
}
