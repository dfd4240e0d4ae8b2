/*
 * A raw Comparator that casts both arguments to SongItem and compares titles with
 * String.compareTo, so the ordering is case-sensitive.
 */
package app.ui;

import java.util.Comparator;

/**
 * Orders songs by title.
 */
public final class SongTitleComparator implements Comparator {
    public static final SongTitleComparator INSTANCE = new SongTitleComparator();

    @Override
    public int compare(Object o1, Object o2) {
        SongItem s1 = (SongItem) o1;
        SongItem s2 = (SongItem) o2;
        return s1.title.compareTo(s2.title);
    }
}
