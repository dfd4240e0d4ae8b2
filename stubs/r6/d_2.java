// Stand-in for the realtime database's DatabaseReference (obfuscated name): the whole node at a path.
package r6;

public class d_2 extends i_2 {
    public d_2(w6.l_2 repo, w6.i_2 path) {
        super(repo, path);
    }
}
