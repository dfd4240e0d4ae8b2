// Stand-in for androidx.core.widget.NestedScrollView: the platform ScrollView.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/* l = fullScroll(direction). */
public class NestedScrollView extends ScrollView {
    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean l(int direction) {
        return fullScroll(direction);
    }
}
