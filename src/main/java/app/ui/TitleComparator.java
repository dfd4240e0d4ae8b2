package app.ui;

import com.zenratix.iosmusicapp.MainActivity;

import java.util.Comparator;

/**
 * Sorts ascending by title with String.compareTo, so the order is case-sensitive, with uppercase
 * before lowercase. A null title throws.
 */
public final class TitleComparator implements Comparator {
    public static final TitleComparator INSTANCE = new TitleComparator();

    @Override
    public final int compare(Object object, Object object2) {
        SongItem first = (SongItem) object;
        SongItem second = (SongItem) object2;
        boolean currentSongPending = MainActivity.currentSongPending;
        return first.title.compareTo(second.title);
    }
}
