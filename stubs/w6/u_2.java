// Stand-in for the realtime database's RepoManager (obfuscated name): makes a database's repo.
package w6;

public class u_2 {
    /** createRepo(config, repo info, database): every repo here reads the same local document. */
    public static l_2 a(com.google.firebase.a_2 app, String host, r6.f_2 database) {
        return new l_2();
    }
}
