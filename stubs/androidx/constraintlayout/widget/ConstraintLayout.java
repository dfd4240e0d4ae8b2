// Stand-in for androidx.constraintlayout.widget.ConstraintLayout: a RelativeLayout (layouts place children with its rules).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/* The code only finds views in it and moves it; its children are laid out by RelativeLayout rules. */
public class ConstraintLayout extends RelativeLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
