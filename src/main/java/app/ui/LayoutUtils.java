/*
 * Gives a RecyclerView a new LinearLayoutManager built from the given orientation and reverse
 * flag.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LayoutUtils {
    public static void setupLayoutManager(int orient, boolean reverse, RecyclerView recycler) {
        recycler.setLayoutManager(new LinearLayoutManager(orient, reverse));
    }
}
