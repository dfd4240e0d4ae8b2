// Stand-in for the realtime database's Query: a node of a repo.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class Query {
    public final Repo repo;
    public final Path path;
    /** None (null), as the code sets no ordering or limits. */
    public Object params;

    public Query(Repo repo, Path path) {
        this.repo = repo;
        this.path = path;
    }
}
