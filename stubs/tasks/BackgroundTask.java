// Stand-in for the ad SDK's background task run for a scheduler; there is no ad work to do.
package tasks;

import com.google.android.gms.internal.ads.ag;

public class BackgroundTask implements Runnable {
    public final ag owner;

    public BackgroundTask(ag owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
    }
}
