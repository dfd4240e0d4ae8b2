// Stand-in for the ad player's listener told a source's duration once it is prepared.
package ads;

public interface SourceInfoListener {
    void onSourceInfo(DurationInfo info, Object manifest);
}
