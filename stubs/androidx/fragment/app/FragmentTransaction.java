// Stand-in for androidx.fragment.app.FragmentTransaction: replace ops, run by commit.
package androidx.fragment.app;

public abstract class FragmentTransaction {
    public abstract FragmentTransaction replace(int containerViewId, Fragment fragment);

    public abstract int commit();
}
