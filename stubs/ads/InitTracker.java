// Stand-in for the ad SDK's initialisation tracker.
package ads;

public class InitTracker {
    public final java.util.concurrent.CompletableFuture<Boolean> result = new java.util.concurrent.CompletableFuture<>();
}
