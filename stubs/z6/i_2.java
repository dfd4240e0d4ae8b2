// Stand-in for the realtime database's Utilities (obfuscated name): URL parsing and hard asserts.
package z6;

import java.net.URI;
import java.net.URISyntaxException;

public class i_2 {
    /** parseUrl: host and path of an http(s) database URL. */
    public static e_2 c(String url) {
        try {
            URI uri = new URI(url);
            if (uri.getHost() == null || !("https".equals(uri.getScheme()) || "http".equals(uri.getScheme())))
                throw new r6.c_2("Invalid Firebase Database url specified: " + url);
            return new e_2(uri.getHost(), new w6.i_2(uri.getPath() == null ? "" : uri.getPath()));
        } catch (URISyntaxException e) {
            throw new r6.c_2("Invalid Firebase Database url specified: " + url);
        }
    }

    /** hardAssert. */
    public static void b(boolean condition, String message) {
        if (!condition) throw new IllegalStateException("hardAssert failed: " + message);
    }
}
