// Stand-in for Material Components' CollapsingToolbarLayout: the code only finds it by id.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/* A plain frame for the header's titles and toolbar; its minimum height is what stays when the bar collapses. */
public class CollapsingToolbarLayout extends FrameLayout {
    public CollapsingToolbarLayout(Context context) {
        super(context);
    }

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
