// Stand-in for androidx.recyclerview.widget.RecyclerView: a scrolling list with one bound row per item (no recycling).
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/* For each position it creates a holder and binds it at once, so a holder is never reused. Rows stack
   vertically, or in rows of the grid's span. */
public class RecyclerView extends ScrollView {
    public static final int VERTICAL = 1;
    final LinearLayout body;
    final ArrayList<ViewHolder> holders = new ArrayList<>();
    Adapter adapter;
    LinearLayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.observable.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.observable.views.add(this);
        // All items are created and bound right here, synchronously, whereas the library binds
        // only the rows that fit on screen, later, during layout.
        rebuild(0, Integer.MAX_VALUE);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        this.layout = layout;
        place();
    }

    public void setHasFixedSize(boolean fixed) {
    }

    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) return;
        View row = holders.get(position).itemView;
        if (row.getParent() != body) row = (View) row.getParent().getParent(); // the grid row holding it
        View target = row;
        post(() -> scrollTo(0, target.getTop()));
    }

    /* New holders for positions start..start+count-1 (all rows when the item count changed), then lay out. */
    void rebuild(int start, int count) {
        int n = adapter == null ? 0 : adapter.getItemCount();
        if (n != holders.size()) {
            holders.clear();
            start = 0;
            count = n;
        }
        for (int p = start; p < n && p - start < count; p++) {
            ViewHolder h = adapter.onCreateViewHolder(this, adapter.getItemViewType(p));
            h.position = p;
            adapter.onBindViewHolder(h, p);
            if (p < holders.size()) holders.set(p, h);
            else holders.add(h);
        }
        place();
    }

    void place() {
        body.removeAllViews();
        // With no layout manager set this stub still shows one item per row, while the library
        // shows nothing until a layout manager is attached.
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).span : 1;
        LinearLayout row = null;
        for (int p = 0; p < holders.size(); p++) {
            View v = holders.get(p).itemView;
            if (v.getParent() != null) ((ViewGroup) v.getParent()).removeView(v);
            if (span == 1) {
                body.addView(v);
                continue;
            }
            if (p % span == 0) {
                row = new LinearLayout(getContext());
                row.setWeightSum(span);
                body.addView(row);
            }
            FrameLayout cell = new FrameLayout(getContext());
            cell.addView(v);
            row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    /* The adapter's change notifier: rebuilds the rows of every list showing the adapter. */
    static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        void notifyChanged() {
            for (RecyclerView v : views) v.rebuild(0, Integer.MAX_VALUE);
        }

        void notifyItemRangeChanged(int start, int count) {
            for (RecyclerView v : views) v.rebuild(start, count);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final AdapterDataObservable observable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1; // NO_ID
        }

        public int getItemViewType(int position) {
            return 0;
        }

        /**
         * The library throws IllegalStateException if this is called while the adapter has
         * observers, such as a list it is set on; this stub always accepts it.
         */
        public void setHasStableIds(boolean hasStableIds) { // rows are never reused, so ids change nothing
        }

        public final void notifyDataSetChanged() {
            observable.notifyChanged();
        }

        public final void notifyItemRangeChanged(int start, int count) {
            observable.notifyItemRangeChanged(start, count);
        }
    }

    /* f() = the position the holder was bound at (which of the real position getters it is, is not known). */
    public static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int f() {
            return position;
        }
    }
}
