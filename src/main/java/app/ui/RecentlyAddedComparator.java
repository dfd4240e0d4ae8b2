/*
 * Stateless comparator singleton that orders SongItem objects by dateAdded parsed as a long, for
 * sorting songs newest-first.
 */
package app.ui;

import java.util.Comparator;

public final class RecentlyAddedComparator implements Comparator {
    public static final RecentlyAddedComparator INSTANCE = new RecentlyAddedComparator();

    // descending order: the newest date_added first
    @Override
    public final int compare(Object object, Object object2) {
        // It is a raw Comparator, so an argument that is not a SongItem throws ClassCastException
        // here.
        SongItem first = (SongItem) object;
        SongItem second = (SongItem) object2;
        // Comparing second to first puts the larger date (seconds) first. A null or non-numeric
        // date throws.
        return Long.compare(Long.parseLong(second.dateAdded), Long.parseLong(first.dateAdded));
    }
}
