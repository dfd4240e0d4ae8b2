// Stand-in for Material Components' BottomNavigationView.
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * A row of items, one per item of the menu resource that the layout names in `app:menu`. A click
 * on an item calls the listener with that MenuItem; when the listener accepts it (returns true)
 * the item is shown as the selected one.
 */
public class BottomNavigationView extends LinearLayout {
    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // PopupMenu is the public way to get a framework Menu to inflate into.
        Menu menu = new PopupMenu(context, this).getMenu();
        // The attribute is looked up by name, so any namespace/declare-styleable that defines `menu` works.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int res = "menu".equals(attrs.getAttributeName(i)) ? attrs.getAttributeResourceValue(i, 0) : 0;
            if (res != 0) new MenuInflater(context).inflate(res, menu);
        }
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i).setCheckable(true);
            TextView view = new TextView(context);
            view.setId(item.getItemId());
            view.setText(item.getTitle());
            view.setGravity(Gravity.CENTER);
            view.setCompoundDrawablesWithIntrinsicBounds(null, item.getIcon(), null, null);
            view.setOnClickListener(v -> {
                // With no listener set, a click selects nothing here, while the real bar then
                // selects the clicked item.
                if (listener != null && listener.onNavigationItemSelected(item)) show(v, item);
            });
            addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // As in the real bar, the first item starts selected.
        if (menu.size() > 0) show(getChildAt(0), menu.getItem(0));
    }

    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /* Marks one item view and its MenuItem as the selected ones; the others are dimmed. */
    private void show(android.view.View selected, MenuItem item) {
        item.setChecked(true);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(getChildAt(i) == selected);
            // Items that are not selected are dimmed by alpha here, while the real bar tints icon
            // and label through its color state lists.
            getChildAt(i).setAlpha(getChildAt(i) == selected ? 1f : 0.55f);
        }
    }
}
