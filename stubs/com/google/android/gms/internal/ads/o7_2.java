// Stand-in for an ad-SDK object whose queued step does nothing.
package com.google.android.gms.internal.ads;

public class o7_2 {
}
