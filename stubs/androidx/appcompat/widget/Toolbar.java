// Stand-in for androidx.appcompat.widget.Toolbar: a bar that only holds its layout children.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/* The app never sets it as action bar; it only lays out the children its layouts put in it. */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
