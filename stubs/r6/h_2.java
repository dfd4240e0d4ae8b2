// Stand-in for the realtime database's add-event-registration task (obfuscated name): reads the node, tells the listener.
package r6;

public class h_2 implements Runnable {
    public final i_2 a;
    public final w6.n0_2 b;

    public h_2(i_2 query, w6.n0_2 registration) {
        a = query;
        b = registration;
    }

    @Override
    public void run() {
        a_2 snapshot;
        try {
            snapshot = a.a.read(a.b);
        } catch (c_2 e) {
            b.listener.b(e);
            return;
        }
        b.listener.a(snapshot);
    }
}
