// Stand-in for the ad SDK's load-failure event with its error code.
package ads;

public class LoadFailure {
    public final int code;

    public LoadFailure(int code) {
        this.code = code;
    }
}
