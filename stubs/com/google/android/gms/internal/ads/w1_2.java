// Stand-in for the ad player's media period: its tracks (n), seek map (p) and prepare state.
package com.google.android.gms.internal.ads;

import android.util.SparseArray;

import ads.FormatGroupArray;
import ads.Gate;
import ads.SourceInfoListener;
import ads.TrackFormat;

public class w1_2 {
    public boolean F;
    public boolean r;
    public boolean q;
    public boolean z;
    public boolean[] y;
    public boolean[] x;
    public long w;
    public FormatGroupArray v;
    public final Gate j = new Gate();
    public final SparseArray<Track> n = new SparseArray<>();
    public SeekMap p;
    public SourceInfoListener f;
    public Callback o;

    /** One track's sample queue; g() is its format once known. */
    public static class Track {
        public TrackFormat format;

        public TrackFormat g() {
            return format;
        }
    }

    public static class SeekMap {
        public long durationUs;
        public boolean seekable;

        public long v() {
            return durationUs;
        }

        public boolean zza() {
            return seekable;
        }
    }

    /** Told when the period is prepared. */
    public interface Callback {
        void b(w1_2 period);
    }
}
