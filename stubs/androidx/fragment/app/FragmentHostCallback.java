// Stand-in for androidx.fragment.app.FragmentHostCallback: what a fragment is attached to.
package androidx.fragment.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/* The host of a manager's fragments: its activity, which is also its context. */
public class FragmentHostCallback {
    public final AppCompatActivity mActivity;
    public final Context mContext;

    public FragmentHostCallback(AppCompatActivity activity) {
        mActivity = activity;
        mContext = activity;
    }
}
