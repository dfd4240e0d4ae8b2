/*
 * Orders SongItem objects by comparing their album strings with String.compareTo, so the order is
 * case-sensitive and lexicographic.
 */
package app.ui;

import java.util.Comparator;

public final class AlbumNameComparator implements Comparator {
    public static final AlbumNameComparator INSTANCE = new AlbumNameComparator();

    @Override
    public final int compare(Object a, Object b) {
        SongItem obj1 = (SongItem)a;
        SongItem obj2 = (SongItem)b;
        return obj1.album.compareTo(obj2.album);
    }
}
