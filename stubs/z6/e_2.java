// Stand-in for the realtime database's ParsedUrl (obfuscated name): a = host (the repo info), b = path.
package z6;

public class e_2 {
    public final String a;
    public final w6.i_2 b;

    public e_2(String host, w6.i_2 path) {
        a = host;
        b = path;
    }
}
