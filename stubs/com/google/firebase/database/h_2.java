// Stand-in for the realtime database's add-event-registration task (Query's unnamed Runnable): reads the node, tells the listener.
package com.google.firebase.database;

import com.google.firebase.database.core.ValueEventRegistration;

public class h_2 implements Runnable {
    public final Query a;
    public final ValueEventRegistration b;

    public h_2(Query query, ValueEventRegistration registration) {
        a = query;
        b = registration;
    }

    @Override
    public void run() {
        DataSnapshot snapshot;
        try {
            snapshot = a.repo.read(a.path);
        } catch (DatabaseException e) {
            b.eventListener.onCancelled(DatabaseError.fromException(e));
            return;
        }
        b.eventListener.onDataChange(snapshot);
    }
}
