// Stand-in for Play services' Preconditions (obfuscated name): the not-null check.
package com.google.android.gms.common.internal;

public final class h_2 {
    /** checkNotNull: throws NullPointerException(message) on null. */
    public static <T> T h(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
