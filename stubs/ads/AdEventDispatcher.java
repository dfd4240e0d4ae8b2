// Stand-in for the ad SDK's event dispatcher; it keeps the last load failure it was given.
package ads;

public class AdEventDispatcher {
    public LoadFailure lastFailure;

    public void dispatch(LoadFailure failure) {
        lastFailure = failure;
    }
}
