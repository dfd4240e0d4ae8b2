package app.ui;

import com.zenratix.iosmusicapp.MainActivity;

import java.util.Comparator;

public final class ArtistComparator implements Comparator {
    public static final ArtistComparator INSTANCE = new ArtistComparator();

    // descending order
    @Override
    public final int compare(Object object, Object object2) {
        SongItem first = (SongItem) object;
        SongItem second = (SongItem) object2;
        boolean currentSongPending = MainActivity.currentSongPending;
        // Comparing second to first reverses String.compareTo, so "b" comes before "a" and
        // lowercase before uppercase. A null artist throws.
        return second.artist.compareTo(first.artist);
    }
}
