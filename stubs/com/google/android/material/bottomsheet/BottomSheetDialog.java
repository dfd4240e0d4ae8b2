// Stand-in for Material Components' BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

/**
 * A dialog filling the window with a dimmed backdrop and the content in a sheet at the bottom,
 * which its BottomSheetBehavior moves. A tap on the backdrop cancels it when
 * canceled-on-touch-outside is set; a hideable sheet that gets hidden dismisses it.
 */
public class BottomSheetDialog extends AppCompatDialog {
    private final FrameLayout sheet;
    private final BottomSheetBehavior<FrameLayout> behavior;
    private boolean cancelOnTouchOutside = true;

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(0x66000000);
        root.setOnClickListener(v -> {
            if (cancelOnTouchOutside && isShowing()) cancel();
        });
        sheet = new FrameLayout(getContext());
        // Taps on the sheet stay off the backdrop.
        sheet.setClickable(true);
        root.addView(sheet, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
        behavior = BottomSheetBehavior.from(sheet);
        behavior.callbacks.add(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View bottomSheet, float slideOffset) {
            }

            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) cancel();
            }
        });
        super.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
    }

    public BottomSheetBehavior<FrameLayout> getBehavior() {
        return behavior;
    }

    @Override
    public void setContentView(int layoutResId) {
        // Only the layout-id form fills the sheet. setContentView with a View goes to the plain
        // dialog and replaces the backdrop and sheet, while the real dialog wraps every form in
        // the sheet.
        sheet.removeAllViews();
        getLayoutInflater().inflate(layoutResId, sheet, true);
    }

    @Override
    public void setCanceledOnTouchOutside(boolean cancel) {
        super.setCanceledOnTouchOutside(cancel);
        cancelOnTouchOutside = cancel;
    }

    @Override
    protected void onStart() {
        super.onStart();
        getWindow().setLayout(-1, -1);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // A sheet hidden last time comes back collapsed when the dialog is shown again.
        if (behavior.state == BottomSheetBehavior.STATE_HIDDEN) behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
}
