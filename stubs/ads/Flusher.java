// Stand-in for an ad-SDK buffer that flushes queued pings; no ping is ever queued.
package ads;

public class Flusher {
    public void flush() {
    }
}
