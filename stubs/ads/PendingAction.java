// Stand-in for a deferred ad-SDK action; no ad is served, so there is nothing to perform.
package ads;

public class PendingAction {
    public void perform() {
    }
}
