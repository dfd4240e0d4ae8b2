// Stand-in for the realtime database's QuerySpec (obfuscated name): a path and its query params.
package a7;

public class j_2 {
    public final w6.i_2 a;
    /** Query params; null = the whole node. */
    public final Object params;

    public j_2(w6.i_2 path, Object params) {
        a = path;
        this.params = params;
    }

    /** defaultQueryAtPath. */
    public static j_2 a(w6.i_2 path) {
        return new j_2(path, null);
    }

    /** loadsAllData. */
    public boolean b() {
        return params == null;
    }
}
