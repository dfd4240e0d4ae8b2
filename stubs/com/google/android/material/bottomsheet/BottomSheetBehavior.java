// Stand-in for Material Components' BottomSheetBehavior (B = setHideable and E = draggable, as their use shows).
package com.google.android.material.bottomsheet;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * Drives one sheet view inside its parent, without a CoordinatorLayout: expanded puts the whole
 * sheet at the parent's bottom (its top at 0 at most), collapsed shows only the peek height
 * (the whole sheet while no peek height is set), hidden moves it below the parent. A state
 * change slides the view there, updates the state and calls every callback. A draggable sheet
 * can also be dragged between these positions by touches its children leave alone.
 */
public class BottomSheetBehavior<V extends View> {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    /* onSlide gets 0 collapsed .. 1 expanded, below 0 towards hidden. */
    public abstract static class BottomSheetCallback {
        public abstract void onSlide(View bottomSheet, float slideOffset);

        public abstract void onStateChanged(View bottomSheet, int newState);
    }

    // One behaviour per view; the view keeps its behaviour alive through its listeners.
    private static final WeakHashMap<View, WeakReference<BottomSheetBehavior<?>>> BEHAVIORS = new WeakHashMap<>();

    private final V view;
    public int state = STATE_COLLAPSED;
    public boolean E = true; // draggable
    public final ArrayList<BottomSheetCallback> callbacks = new ArrayList<>();
    private int peekHeight;
    // Hideable by default: the layouts' sheets are hidden from code without a B(true) call (as with app:behavior_hideable).
    private boolean hideable = true;
    private ValueAnimator animator;
    private float downY, downTranslation;

    BottomSheetBehavior(V view) {
        this.view = view;
        // A layout pass (the first one, or a change in size) puts the sheet where its state says.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (animator == null || !animator.isRunning()) place(false);
        });
        view.setOnTouchListener((v, event) -> drag(event));
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> BottomSheetBehavior<V> from(V view) {
        WeakReference<BottomSheetBehavior<?>> ref = BEHAVIORS.get(view);
        BottomSheetBehavior<V> behavior = ref == null ? null : (BottomSheetBehavior<V>) ref.get();
        // Any view gets a behaviour made on first use here, while the real from() throws
        // IllegalArgumentException unless the view is a CoordinatorLayout child with this
        // behaviour set.
        if (behavior == null) {
            behavior = new BottomSheetBehavior<>(view);
            BEHAVIORS.put(view, new WeakReference<>(behavior));
        }
        return behavior;
    }

    public void setPeekHeight(int peekHeight, boolean animate) {
        this.peekHeight = peekHeight;
        if (state == STATE_COLLAPSED) place(animate);
    }

    public void B(boolean hideable) {
        this.hideable = hideable;
        if (!hideable && state == STATE_HIDDEN) setState(STATE_COLLAPSED);
    }

    public void setState(int newState) {
        // As in the real behaviour, a sheet that may not hide ignores a request to hide.
        if (newState == STATE_HIDDEN && !hideable) return;
        boolean changed = newState != state;
        state = newState;
        place(true);
        // Callbacks hear the new state at once, before the slide ends, and STATE_SETTLING or
        // STATE_DRAGGING is never reported, unlike the real behaviour.
        if (changed) for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.onStateChanged(view, newState);
    }

    /* {expanded top, collapsed top, parent height}, or null while the sheet is not laid out. */
    private int[] tops() {
        View parent = (View) view.getParent();
        if (parent == null || view.getHeight() == 0 || parent.getHeight() == 0) return null;
        int height = parent.getHeight(), expanded = Math.max(0, height - view.getHeight());
        return new int[]{expanded, peekHeight > 0 ? Math.max(expanded, height - peekHeight) : expanded, height};
    }

    /* Moves the view to its state's position; an unlaid-out view is placed by its first layout. */
    private void place(boolean animate) {
        int[] tops = tops();
        if (tops == null) return;
        if (animator != null) animator.cancel();
        float target = (state == STATE_EXPANDED ? tops[0] : state == STATE_HIDDEN ? tops[2] : tops[1]) - view.getTop();
        if (!animate) {
            view.setTranslationY(target);
            return;
        }
        animator = ValueAnimator.ofFloat(view.getTranslationY(), target).setDuration(250);
        animator.addUpdateListener(a -> move((Float) a.getAnimatedValue(), tops));
        animator.start();
    }

    private void move(float translation, int[] tops) {
        view.setTranslationY(translation);
        float top = view.getTop() + translation;
        float offset = top > tops[1] ? (tops[1] - top) / Math.max(1, tops[2] - tops[1]) : (tops[1] - top) / Math.max(1, tops[1] - tops[0]);
        for (BottomSheetCallback callback : new ArrayList<>(callbacks)) callback.onSlide(view, offset);
    }

    /* Dragging follows the finger; on release the sheet settles at the nearest state. */
    private boolean drag(MotionEvent event) {
        int[] tops = tops();
        if (!E || tops == null) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (animator != null) animator.cancel();
                downY = event.getRawY();
                downTranslation = view.getTranslationY();
                return true;
            case MotionEvent.ACTION_MOVE:
                float top = Math.max(tops[0], Math.min(hideable ? tops[2] : tops[1], view.getTop() + downTranslation + event.getRawY() - downY));
                move(top - view.getTop(), tops);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float now = view.getTop() + view.getTranslationY();
                // The sheet settles by its position alone here, while the real behaviour also
                // weighs the fling speed.
                int target = now < (tops[0] + tops[1]) / 2f ? STATE_EXPANDED
                        : hideable && now > (tops[1] + tops[2]) / 2f ? STATE_HIDDEN : STATE_COLLAPSED;
                if (target == state) place(true);
                else setState(target);
                return true;
        }
        return false;
    }
}
