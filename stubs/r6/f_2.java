// Stand-in for FirebaseDatabase (obfuscated name): one database of an app, at one host.
package r6;

/** a = host (the repo info), b = the app (its config), c = the repo, set lazily by the caller. */
public class f_2 {
    public final String a;
    public final com.google.firebase.a_2 b;
    public w6.l_2 c;

    public f_2(com.google.firebase.a_2 app, String host) {
        a = host;
        b = app;
    }
}
