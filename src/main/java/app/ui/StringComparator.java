/*
 * A shared comparator that casts both arguments to String and orders them with the case-sensitive
 * String.compareTo. Any argument that is not a String throws ClassCastException.
 */
package app.ui;

import java.util.Comparator;

public final class StringComparator implements Comparator {
    public static final StringComparator INSTANCE = new StringComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        String str = (String) obj;
        String str2 = (String) obj2;
        return str.compareTo(str2);
    }
}
