// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: says how a RecyclerView stacks its rows.
package androidx.recyclerview.widget;

import android.content.Context;

/* Every list in the app is vertical and not reversed, so the RecyclerView stacks rows top to bottom. */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;
    /**
     * This stub's RecyclerView never reads orientation or reverse and always stacks top to bottom,
     * whereas the library lays out horizontally or reversed as asked.
     */
    public final int orientation;
    public final boolean reverse;

    public LinearLayoutManager(Context context, int orientation, boolean reverse) {
        this(orientation, reverse);
    }

    public LinearLayoutManager(int orientation, boolean reverse) {
        this.orientation = orientation;
        this.reverse = reverse;
    }
}
