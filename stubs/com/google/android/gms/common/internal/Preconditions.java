// Stand-in for Play services' Preconditions: the not-null check.
package com.google.android.gms.common.internal;

public final class Preconditions {
    /** Throws NullPointerException(message) on null. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
