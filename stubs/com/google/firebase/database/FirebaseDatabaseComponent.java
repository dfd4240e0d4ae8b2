// Stand-in for the realtime database's per-app component: one database per host.
package com.google.firebase.database;

import com.google.firebase.FirebaseApp;

import java.util.HashMap;
import java.util.Map;

public class FirebaseDatabaseComponent {
    public final FirebaseApp app;
    public final Map<String, FirebaseDatabase> instances = new HashMap<>();

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    public synchronized FirebaseDatabase get(String host) {
        return instances.computeIfAbsent(host, h -> new FirebaseDatabase(app, h));
    }
}
