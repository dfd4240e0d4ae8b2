/*
 * Orders SongItem objects by parsing each one's track string as an integer and subtracting the two
 * numbers. The comparator keeps no state, so the one INSTANCE can serve every sort.
 */
package app.ui;

import java.util.Comparator;

/**
 * Sorts songs by numeric track number, ascending. If either number does not parse, the pair
 * compares equal and the stack trace is printed.
 */
public final class TrackNumberComparator implements Comparator {
    public static final TrackNumberComparator INSTANCE = new TrackNumberComparator();

    @Override
    public final int compare(Object first, Object second) {
        // The casts sit outside the try, so anything other than a SongItem throws
        // ClassCastException instead of comparing equal.
        SongItem obj1 = (SongItem) first;
        SongItem obj2 = (SongItem) second;
        int result = 0;

        try {
            // For "3" and "10" this gives -7, so 3 sorts first, unlike plain string order.
            result = Integer.parseInt(obj1.track) - Integer.parseInt(obj2.track);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
