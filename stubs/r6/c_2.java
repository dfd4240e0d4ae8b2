// Stand-in for the realtime database's DatabaseException (obfuscated name): unchecked.
package r6;

public class c_2 extends RuntimeException {
    public c_2(String message) {
        super(message);
    }
}
