/*
 * Casts both arguments to SongItem and returns String.compareTo of their composer fields, so one
 * shared instance can sort any SongItem list by composer.
 */
package app.ui;

import java.util.Comparator;

/**
 * Orders SongItem by composer (the name a Composers row shows) using String.compareTo. The order
 * is case-sensitive, so upper-case letters sort before lower-case. A null composer throws
 * NullPointerException.
 */
public final class ComposerNameComparator implements Comparator {
    public static final ComposerNameComparator INSTANCE = new ComposerNameComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        // An argument that is not a SongItem throws ClassCastException here.
        SongItem first = (SongItem) obj;
        SongItem second = (SongItem) obj2;
        return first.composer.compareTo(second.composer);
    }
}
