// Stand-in for the ad SDK's banner refresher; no ad is served, so a refresh loads nothing.
package ads;

public class AdRefresher {
    public void refresh() {
    }
}
