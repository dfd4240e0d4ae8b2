// Stand-in for the realtime database's ZombieEventManager (obfuscated name): the registrations filed by key.
package w6;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class q0_2 {
    public static final q0_2 b = new q0_2();
    public final Map<g_2, List<g_2>> a = new HashMap<>();
}
