// Stand-in for Material Components' AppBarLayout.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

/**
 * A vertical header bar that follows the scrolling content beside it: its offset runs from 0
 * (expanded) to minus its scroll range (collapsed) as the content in the same parent scrolls,
 * and each offset listener hears every change. No CoordinatorLayout is needed; the bar only
 * reports the offset and leaves its own place to the layout.
 */
public class AppBarLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener, View.OnScrollChangeListener {
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final ArrayList<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int offset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /* A new listener hears the current offset at once. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
            listener.onOffsetChanged(this, offset);
        }
    }

    /* How far the bar collapses: each child's height above its minimum height. */
    private int range() {
        // Every child that is not GONE counts here, with scroll flags and margins ignored. The
        // real bar sums only the leading children marked to scroll, and stops at the first child
        // that is not.
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) range += Math.max(0, child.getHeight() - child.getMinimumHeight());
        }
        return range;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
        super.onDetachedFromWindow();
    }

    /* After each layout (a fragment or rows put in), every scrolling view beside this bar reports its scrolls here. */
    @Override
    public void onGlobalLayout() {
        for (View sibling : siblings()) watch(sibling);
        onScrollChange(this, 0, 0, 0, 0);
    }

    private void watch(View view) {
        if (view instanceof ScrollView) view.setOnScrollChangeListener(this);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) watch(group.getChildAt(i));
        }
    }

    /* The content's scroll beside this bar, capped at the bar's range, is the new offset. */
    @Override
    public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int scrolled = 0;
        for (View sibling : siblings()) scrolled = Math.max(scrolled, scrollOf(sibling));
        int newOffset = -Math.min(scrolled, range());
        if (newOffset != offset) {
            offset = newOffset;
            for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) listener.onOffsetChanged(this, offset);
        }
    }

    private ArrayList<View> siblings() {
        ArrayList<View> siblings = new ArrayList<>();
        if (getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) getParent();
            for (int i = 0; i < parent.getChildCount(); i++) if (parent.getChildAt(i) != this) siblings.add(parent.getChildAt(i));
        }
        return siblings;
    }

    /* The largest vertical scroll among a shown view and its shown descendants. */
    private static int scrollOf(View view) {
        if (view.getVisibility() != VISIBLE) return 0;
        int scrolled = Math.max(0, view.getScrollY());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) scrolled = Math.max(scrolled, scrollOf(group.getChildAt(i)));
        }
        return scrolled;
    }
}
