// Stand-in for an ad-SDK background job; no ad work is ever queued, so it does nothing.
package util;

public class BackgroundJob {
    public void execute() {
    }
}
