// Stand-in for the realtime database's ValueEventListener.
package com.google.firebase.database;

/** Hears a node; onCancelled when the document can't be read. */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
