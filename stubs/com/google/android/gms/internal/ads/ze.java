// Stand-in for the ad SDK's spinner video view, a kind of af.
package com.google.android.gms.internal.ads;

public class ze extends af {
}
