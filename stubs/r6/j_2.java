// Stand-in for the realtime database's ValueEventListener (obfuscated name).
package r6;

/** Hears a node: a(snapshot) = onDataChange, b(error) = onCancelled (the document can't be read). */
public interface j_2 {
    default void a(a_2 snapshot) {
    }

    default void b(c_2 error) {
    }
}
