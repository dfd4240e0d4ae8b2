// Stand-in for androidx.fragment.app.FragmentTransaction: replace ops, run by commit.
package androidx.fragment.app;

/* e = replace(containerViewId, fragment), c = commit. */
public abstract class FragmentTransaction {
    public abstract FragmentTransaction e(int containerViewId, o_2 fragment);

    public abstract int c();
}
