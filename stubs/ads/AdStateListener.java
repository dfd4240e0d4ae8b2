// Stand-in for an ad-state listener called with no arguments.
package ads;

public interface AdStateListener {
    void onEvent();
}
