// Stand-in for androidx.fragment.app.FragmentHostCallback (obfuscated name y_2): what a fragment is attached to.
package androidx.fragment.app;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/* The host of a manager's fragments: its activity, which is also its context. */
public class y_2 {
    public final AppCompatActivity a;
    public final Context b; // mContext

    public y_2(AppCompatActivity activity) {
        a = activity;
        b = activity;
    }
}
