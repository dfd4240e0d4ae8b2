package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;

/**
 * Orders SongItem by artist using String.compareTo. The order is case-sensitive, so upper-case
 * letters sort before lower-case. A null artist throws NullPointerException.
 */
public final class TitleComparator2 implements Comparator {
    public static final TitleComparator2 INSTANCE = new TitleComparator2();

    @Override
    public final int compare(Object obj, Object obj2) {
        SongItem first = (SongItem) obj;
        SongItem second = (SongItem) obj2;
        RecyclerView recyclerView = ComposerFragment.composerRecycler;
        return first.artist.compareTo(second.artist);
    }
}
