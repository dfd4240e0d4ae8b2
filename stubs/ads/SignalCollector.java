// Stand-in for the ad SDK's signal collector: one collection at a time, failures go to errorReporter.
package ads;

import util.Log2;

public class SignalCollector {
    public final Object lock = new Object();
    public boolean running;
    public ErrorReporter errorReporter = (code, value, error) -> Log2.warn("Signal collection failed: " + code, error);

    public interface ErrorReporter {
        void report(int code, long value, Exception error);
    }

    public static void collect(SignalCollector collector) throws Exception {
        collector.gather();
    }

    /** Gathers the signals; there are none to gather without the ad service. */
    protected void gather() throws Exception {
    }
}
