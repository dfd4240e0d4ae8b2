// Stand-in for androidx.fragment.app.FragmentManager: puts fragments' views into the activity's containers.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

/* One per activity. Keeps which fragment each container shows, so a replace takes the old one out. */
public class FragmentManager {
    public final y_2 host;
    final HashMap<Integer, o_2> shown = new HashMap<>();

    public FragmentManager(AppCompatActivity activity) {
        host = new y_2(activity);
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

    /* enqueueAction for a pop. No transaction here is ever added to a back stack (there is no call that
       adds one), so a pop finds no entry and, as in the library, changes nothing. */
    public void A(PopBackStackState op, boolean allowStateLoss) {
    }

    /* A replace op of a committed transaction: attach the fragment, build its view, swap it into the container. */
    void replace(int containerId, o_2 fragment) {
        ViewGroup box = host.a.findViewById(containerId);
        if (box == null)
            throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + fragment);
        o_2 old = shown.put(containerId, fragment);
        if (old != null) {
            if (old.shownView != null) box.removeView(old.shownView);
            old.shownView = null;
            if (old != fragment) old.s_3 = null; // a replaced fragment without back stack is destroyed
        }
        fragment.s_3 = host;
        fragment.shownView = fragment.E(LayoutInflater.from(host.a), box, null);
        if (fragment.shownView != null) box.addView(fragment.shownView);
    }
}
