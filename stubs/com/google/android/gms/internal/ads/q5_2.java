// Stand-in for the ad SDK's built ad request.
package com.google.android.gms.internal.ads;

public class q5_2 {
}
