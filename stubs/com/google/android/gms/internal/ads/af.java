// Stand-in for the ad SDK's video view: its spinner and frame-grab state; no video is ever played.
package com.google.android.gms.internal.ads;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

public class af {
    public static int s;
    public boolean h;
    public boolean r;
    public boolean k;
    public View q;
    public ViewGroup b;
    public Bitmap p;
    public TextureView g;
    public long f;
    public p7_2 d;

    /** Sends a video event to the ad's page; there is none. */
    public void c(String event, String... params) {
    }
}
