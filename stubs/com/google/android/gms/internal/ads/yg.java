// Stand-in for the ad SDK's ad container: c holds the ad, f is its spacer view.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.ViewGroup;

public class yg {
    public ViewGroup c;
    public View f;
}
