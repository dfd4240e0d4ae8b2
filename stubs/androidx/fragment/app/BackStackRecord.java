// Stand-in for androidx.fragment.app.BackStackRecord under its real name (same as b_2).
package androidx.fragment.app;

/* The real-named transaction; all work is in b_2. */
public class BackStackRecord extends b_2 {
    public BackStackRecord(FragmentManager manager) {
        super(manager);
    }
}
