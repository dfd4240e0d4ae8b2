// Stand-in for the realtime database's EventRegistration: the base of a listener's registration.
package com.google.firebase.database.core;

import com.google.firebase.database.core.view.QuerySpec;

public abstract class EventRegistration {
    /** The manager that filed it (its zombie listener). */
    public ZombieEventManager listener;
    /** Made by the user. */
    public boolean isUserInitiated;

    public abstract QuerySpec getQuerySpec();

    /** The same listener on another query. */
    public abstract EventRegistration clone(QuerySpec spec);

    /** Nothing removes a registration here. */
    public boolean isZombied() {
        // Always false here; in the library it becomes true once zombied.
        return false;
    }
}
