// Stand-in for the ad SDK's ad loader: its config's load listener, its request builder and context.
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.b9;
import com.google.android.gms.internal.ads.q5_2;

public class AdLoader {
    public final Config config = new Config();
    public final Request request = new Request();
    public Context context;

    public static class Config {
        public b9 loadListener;
    }

    public static class Request {
        public q5_2 build() {
            return new q5_2();
        }
    }
}
