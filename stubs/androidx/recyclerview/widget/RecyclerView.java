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
    final ArrayList<d0_2> holders = new ArrayList<>();
    g_2 adapter;
    LinearLayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(g_2 adapter) {
        if (this.adapter != null) this.adapter.a.views.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.a.views.add(this);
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
        View row = holders.get(position).a;
        if (row.getParent() != body) row = (View) row.getParent().getParent(); // the grid row holding it
        View target = row;
        post(() -> scrollTo(0, target.getTop()));
    }

    /* New holders for positions start..start+count-1 (all rows when the item count changed), then lay out. */
    void rebuild(int start, int count) {
        int n = adapter == null ? 0 : adapter.a();
        if (n != holders.size()) {
            holders.clear();
            start = 0;
            count = n;
        }
        for (int p = start; p < n && p - start < count; p++) {
            d0_2 h = adapter.e(this, adapter.c(p));
            h.position = p;
            adapter.d(h, p);
            if (p < holders.size()) holders.set(p, h);
            else holders.add(h);
        }
        place();
    }

    void place() {
        body.removeAllViews();
        int span = layout instanceof GridLayoutManager ? ((GridLayoutManager) layout).span : 1;
        LinearLayout row = null;
        for (int p = 0; p < holders.size(); p++) {
            View v = holders.get(p).a;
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

    /* The adapter's change notifier (mObservable): rebuilds the rows of every list showing the adapter. */
    public static class AdapterDataObservable {
        final ArrayList<RecyclerView> views = new ArrayList<>();

        /* notifyDataSetChanged */
        public void b() {
            for (RecyclerView v : views) v.rebuild(0, Integer.MAX_VALUE);
        }

        /* notifyItemRangeChanged */
        public void c(int start, int count) {
            for (RecyclerView v : views) v.rebuild(start, count);
        }
    }

    /* Adapter (obfuscated): a = getItemCount, b = getItemId, c = getItemViewType, d = onBindViewHolder,
       e = onCreateViewHolder, f = setHasStableIds. */
    public abstract static class g_2 {
        public final AdapterDataObservable a = new AdapterDataObservable();

        public abstract int a();

        public long b(int position) {
            return -1; // NO_ID
        }

        public int c(int position) {
            return 0;
        }

        public abstract void d(d0_2 holder, int position);

        public abstract d0_2 e(ViewGroup parent, int viewType);

        public void f(boolean hasStableIds) { // rows are never reused, so ids change nothing
        }
    }

    /* Adapter under its real name: the obfuscated members forward to the real ones. */
    public abstract static class Adapter<VH extends ViewHolder> extends g_2 {
        public abstract int getItemCount();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public long getItemId(int position) {
            return -1;
        }

        public int getItemViewType(int position) {
            return 0;
        }

        public void setHasStableIds(boolean hasStableIds) {
        }

        @Override
        public int a() {
            return getItemCount();
        }

        @Override
        public long b(int position) {
            return getItemId(position);
        }

        @Override
        public int c(int position) {
            return getItemViewType(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void d(d0_2 holder, int position) {
            onBindViewHolder((VH) holder, position);
        }

        @Override
        public d0_2 e(ViewGroup parent, int viewType) {
            return onCreateViewHolder(parent, viewType);
        }

        @Override
        public void f(boolean hasStableIds) {
            setHasStableIds(hasStableIds);
        }
    }

    /* ViewHolder (obfuscated): a = itemView; f() = the position it was bound at. */
    public static class d0_2 {
        public final View a;
        int position = -1;

        public d0_2(View itemView) {
            a = itemView;
        }

        public int f() {
            return position;
        }
    }

    /* ViewHolder under its real name. */
    public static class ViewHolder extends d0_2 {
        public final View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
