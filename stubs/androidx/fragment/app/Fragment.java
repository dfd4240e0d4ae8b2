// Stand-in for androidx.fragment.app.Fragment under its real name: forwards the obfuscated o_2 members to the real names.
package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

/* Fragment subclasses build their view in onCreateView; the manager calls E(), which forwards here. */
public class Fragment extends o_2 {
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container, savedInstanceState);
    }

    public AppCompatActivity getActivity() {
        return s_3 == null ? null : s_3.a;
    }

    public Context getContext() {
        return g();
    }
}
