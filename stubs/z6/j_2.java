// Stand-in for the realtime database's Validation (obfuscated name): path checks.
package z6;

public class j_2 {
    /** validateRootPathString: keys may hold no '.', '#', '$', '[', ']' or control characters. */
    public static void b(String path) {
        if (!path.matches("[^.#$\\[\\]\\x00-\\x1f\\x7f]*"))
            throw new r6.c_2("Invalid Firebase Database path: " + path
                    + ". Firebase Database paths must not contain '.', '#', '$', '[', or ']'");
    }
}
