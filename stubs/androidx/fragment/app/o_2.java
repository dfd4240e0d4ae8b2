// Stand-in for androidx.fragment.app.Fragment (obfuscated name o_2): a screen part that a FragmentManager hosts.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/* The base of all the app's screens. Its host is set by a committed transaction before E() builds the view. */
public class o_2 {
    public y_2 s_3; // the host; null while not attached
    View shownView; // the view E() gave, so a later replace can take it out of the container

    /* onCreateView under its obfuscated name; Fragment forwards it to onCreateView. */
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /* requireActivity */
    public AppCompatActivity U() {
        if (s_3 == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return s_3.a;
    }

    /* requireContext */
    public Context V() {
        if (s_3 == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return s_3.b;
    }

    /* getContext */
    public Context g() {
        return s_3 == null ? null : s_3.b;
    }

    /* the host's context (used to start an activity) */
    public Context d() {
        return g();
    }

    /* getResources (requires a host) */
    public Resources t() {
        return V().getResources();
    }
}
