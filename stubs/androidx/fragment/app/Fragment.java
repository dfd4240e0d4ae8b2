// Stand-in for androidx.fragment.app.Fragment: a screen part that a FragmentManager hosts.
package androidx.fragment.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/* The base of all the app's screens. Its host is set by a committed transaction before onCreateView builds the view. */
public class Fragment {
    public FragmentHostCallback mHost; // null while not attached
    View shownView; // the view onCreateView gave, so a later replace can take it out of the container

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public AppCompatActivity requireActivity() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return mHost.mActivity;
    }

    public Context requireContext() {
        if (mHost == null) throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        return mHost.mContext;
    }

    public Context getContext() {
        return mHost == null ? null : mHost.mContext;
    }

    public AppCompatActivity getActivity() {
        return mHost == null ? null : mHost.mActivity;
    }

    /* requires a host */
    public Resources getResources() {
        return requireContext().getResources();
    }
}
