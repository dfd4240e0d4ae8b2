// Stand-in for androidx.fragment.app.FragmentManager: puts fragments' views into the activity's containers.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/* One per activity. Keeps which fragment each container shows, so a replace takes the old one out. */
public class FragmentManager {
    final FragmentHostCallback mHost;
    final HashMap<Integer, Fragment> shown = new HashMap<>();

    public FragmentManager(AppCompatActivity activity) {
        mHost = new FragmentHostCallback(activity);
    }

    /* A back-stack pop request; (name, id, flags) as given, null/-1 = the top entry. */
    public class PopBackStackState {
        public final String name;
        public final int id, flags;

        public PopBackStackState(String name, int id, int flags) {
            this.name = name;
            this.id = id;
            this.flags = flags;
        }
    }

    /* Called with a pop (popBackStack). No transaction here is ever added to a back stack (there is no call that
       adds one), so a pop finds no entry and, as in the library, changes nothing. */
    public void enqueueAction(PopBackStackState op, boolean allowStateLoss) {
    }

    /* A replace op of a committed transaction: attach the fragment, build its view, swap it into the container. */
    void replace(int containerId, Fragment fragment) {
        ViewGroup box = mHost.mActivity.findViewById(containerId);
        if (box == null)
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        Fragment old = shown.put(containerId, fragment);
        if (old != null) {
            if (old.shownView != null) box.removeView(old.shownView);
            old.shownView = null;
            if (old != fragment) old.mHost = null; // a replaced fragment without back stack is destroyed
        }
        fragment.mHost = mHost;
        // The view is built at once with no saved state; unlike the library, no onCreate,
        // onViewCreated or onStart runs around it in this stub.
        fragment.shownView = fragment.onCreateView(LayoutInflater.from(mHost.mActivity), box, null);
        if (fragment.shownView != null) box.addView(fragment.shownView);
    }
}
