// Stand-in for androidx.fragment.app.BackStackRecord: a transaction of one manager.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/* Collects replace ops; commit runs them on the main looper after the caller returns, as the library's
   asynchronous commit does (callers find their own views and set statics after committing). */
public class BackStackRecord extends FragmentTransaction {
    final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        ops.add(new Object[]{containerViewId, fragment});
        return this;
    }

    @Override
    public int commit() {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object[] op : ops) manager.replace((Integer) op[0], (Fragment) op[1]);
        });
        return -1; // not on a back stack
    }
}
