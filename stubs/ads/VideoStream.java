// Stand-in for the ad SDK's cached video stream being preloaded by a player; reports go nowhere.
package ads;

public class VideoStream {
    public String url;
    public long startTime;
    public boolean aborted;
    public boolean stopped;
    public long lastReportedBytes;
    public Object registryEntry = new Object();
    public final Player player = new Player();

    /** The preloading player's state. */
    public static class Player {
        public boolean active = true;
        public long totalBytes;
        public long bytesLoaded;
        public long transferDuration;
        public long connectDuration;
        public long bitrateEstimate;
        public int bufferedSegmentCount;

        public boolean isActive() { return active; }
        public long getTotalBytes() { return totalBytes; }
        public long getBytesLoaded() { return bytesLoaded; }
        public long getTransferDuration() { return transferDuration; }
        public long getConnectDuration() { return connectDuration; }
        public long getBitrateEstimate() { return bitrateEstimate; }
        public int getBufferedSegmentCount() { return bufferedSegmentCount; }
    }

    public static String cacheKeyFor(String url) {
        return "video:" + url;
    }

    public static String describeError(String reason, Exception error) {
        return reason + ": " + error.getMessage();
    }

    public void release() {
        player.active = false;
    }

    public void reportProgress(String url, String key, long loaded, long total, boolean started, long transferMs,
            long connectMs, long bitrate, long memTotal, long memFree) {
    }

    public void reportComplete(String url, String key, long total) {
    }

    public void reportFailure(String url, String key, String reason, String description) {
    }
}
