// Stand-in for androidx.recyclerview.widget.GridLayoutManager: rows of span cells.
package androidx.recyclerview.widget;

import android.content.Context;

/* The RecyclerView puts span items side by side in each row. */
public class GridLayoutManager extends LinearLayoutManager {
    public final int span;

    public GridLayoutManager(Context context, int span, int orientation, boolean reverse) {
        super(orientation, reverse);
        this.span = span;
    }
}
