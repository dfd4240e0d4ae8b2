// Stand-in for the realtime database's ParsedUrl: repoInfo = the host, path = the path.
package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;

public class ParsedUrl {
    public final String repoInfo;
    public final Path path;

    public ParsedUrl(String host, Path path) {
        repoInfo = host;
        this.path = path;
    }
}
