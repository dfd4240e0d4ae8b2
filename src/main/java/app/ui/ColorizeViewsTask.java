/*
 * Applies one fixed colour scheme to a menu row's three views when run: the background from
 * R.color.bgc, the title text from R.color.red and a gray filter on the icon. Colours are looked
 * up at run time through the owning MainMenuAdapter's context.
 */
package app.ui;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arslan.musicappios.R;

public final class ColorizeViewsTask implements Runnable {
    public final MainMenuAdapter owner;
    public final LinearLayout layout;
    public final TextView titleView;
    public final ImageView iconView;

    public ColorizeViewsTask(MainMenuAdapter owner, LinearLayout layout, TextView titleView, ImageView iconView) {
        this.owner = owner;
        this.layout = layout;
        this.titleView = titleView;
        this.iconView = iconView;
    }

    @Override
    public final void run() {
        this.layout.setBackgroundColor(this.owner.context.getResources().getColor(R.color.bgc));
        this.titleView.setTextColor(this.owner.context.getResources().getColor(R.color.red));
        this.iconView.setColorFilter(Color.GRAY);
    }
}
