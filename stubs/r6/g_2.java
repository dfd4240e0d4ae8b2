// Stand-in for the realtime database's per-app component (obfuscated name): one database per host.
package r6;

import java.util.HashMap;
import java.util.Map;

public class g_2 {
    public final com.google.firebase.a_2 app;
    public final Map<String, f_2> instances = new HashMap<>();

    public g_2(com.google.firebase.a_2 app) {
        this.app = app;
    }

    public synchronized f_2 a(String host) {
        return instances.computeIfAbsent(host, h -> new f_2(app, h));
    }
}
