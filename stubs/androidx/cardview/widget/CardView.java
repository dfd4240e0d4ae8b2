// Stand-in for androidx.cardview.widget.CardView: a FrameLayout with a rounded coloured background.
package androidx.cardview.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/* setCardBackgroundColor paints a rounded rectangle of that colour behind the children. */
public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCardBackgroundColor(int color) {
        GradientDrawable shape = new GradientDrawable();
        shape.setCornerRadius(8 * getResources().getDisplayMetrics().density); // why: cards are drawn rounded
        shape.setColor(color);
        setBackground(shape);
    }
}
