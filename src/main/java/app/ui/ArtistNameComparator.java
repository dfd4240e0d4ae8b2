/*
 * Orders SongItem values by artist name for use with Collections.sort.
 */
package app.ui;

import java.util.Comparator;

/**
 * Sorts ascending by artist with String.compareTo, so the order is case-sensitive, with uppercase
 * before lowercase. A null artist throws.
 */
public final class ArtistNameComparator implements Comparator {
    /**
     * The comparator is stateless, so one shared instance serves every sort.
     */
    public static final ArtistNameComparator INSTANCE = new ArtistNameComparator();

    @Override
    public final int compare(Object object, Object object2) {
        // This is a raw Comparator, so an argument that is not a SongItem fails here with
        // ClassCastException.
        SongItem first = (SongItem) object;
        SongItem second = (SongItem) object2;
        return first.artist.compareTo(second.artist);
    }
}
