// Stand-in for the ad SDK's reflective lookup: class b's method c, resolved into d, then f counts down.
package com.google.android.gms.internal.ads;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import ads.ArtistSortHandler;
import ads.DecodingException;

public class y_2 {
    public ArtistSortHandler a;
    public String b;
    public String c;
    public Class<?>[] e = new Class<?>[0];
    public Method d;
    public final CountDownLatch f = new CountDownLatch(1);

    /** The name stored as value; names are kept plain here, and an empty one cannot be decoded. */
    public String a(String key, String value) throws DecodingException, UnsupportedEncodingException {
        if (value.isEmpty()) {
            throw new DecodingException();
        }
        return value;
    }
}
