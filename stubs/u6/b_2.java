// Stand-in for a realtime-database client type known only by its nested string listener a_2.
package u6;

public class b_2 {
    /** Hears a string. */
    public interface a_2 {
        void a(String value);
    }
}
