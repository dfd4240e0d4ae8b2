// Stand-in for the realtime database's Query (obfuscated name): a node of a repo.
package r6;

public class i_2 {
    public final w6.l_2 a;
    public final w6.i_2 b;
    /** Query params: none (null), as the code sets no ordering or limits. */
    public Object c;

    public i_2(w6.l_2 repo, w6.i_2 path) {
        a = repo;
        b = path;
    }
}
