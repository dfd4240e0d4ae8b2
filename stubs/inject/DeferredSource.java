// Stand-in for Firebase components' Deferred (a value that may come later); only its handler type is named.
package inject;

public interface DeferredSource {
    /** Hears the provider once the value is there. */
    interface Handler {
        void handle(ValueProvider provider);
    }
}
