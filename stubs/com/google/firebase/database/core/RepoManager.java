// Stand-in for the realtime database's RepoManager: makes a database's repo.
package com.google.firebase.database.core;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.FirebaseDatabase;

public class RepoManager {
    /** (config, repo info, database): every repo here reads the same local document. */
    public static Repo createRepo(FirebaseApp app, String host, FirebaseDatabase database) {
        // Always new; the library caches one repo per database.
        return new Repo();
    }
}
