// Stand-in for Firebase components' Deferred (a value that may come later); only its handler type is named.
package com.google.firebase.inject;

public interface Deferred<T> {
    /** Hears the provider once the value is there. */
    interface DeferredHandler<T> {
        void handle(Provider<T> provider);
    }
}
