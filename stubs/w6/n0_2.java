// Stand-in for the realtime database's ValueEventRegistration (obfuscated name): a value listener on a query.
package w6;

public class n0_2 extends g_2 {
    public final l_2 repo;
    public final r6.j_2 listener;
    public final a7.j_2 spec;
    /** The manager that filed it (its zombie listener). */
    public q0_2 b;
    /** Made by the user. */
    public boolean c;

    public n0_2(l_2 repo, r6.j_2 listener, a7.j_2 spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    /** getQuerySpec. */
    public a7.j_2 e() {
        return spec;
    }

    /** clone(spec): the same listener on another query. */
    public g_2 a(a7.j_2 spec) {
        return new n0_2(repo, listener, spec);
    }

    /** isZombied: nothing removes a registration here. */
    public boolean g() {
        return false;
    }
}
