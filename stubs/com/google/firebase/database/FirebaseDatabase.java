// Stand-in for FirebaseDatabase: one database of an app, at one host.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.Repo;

/** repoInfo = the host, config = the app, repo = set lazily by the caller. */
public class FirebaseDatabase {
    public final String repoInfo;
    public final FirebaseApp config;
    public Repo repo;

    public FirebaseDatabase(FirebaseApp app, String host) {
        repoInfo = host;
        config = app;
    }
}
