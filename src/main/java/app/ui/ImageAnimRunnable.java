/*
 * Runs one of two steps on an ImageView. Type 0 animates the image to full scale and full opacity
 * over 200 ms. Any other type hides it with View.GONE.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

public final class ImageAnimRunnable implements Runnable {
    public final ImageView imageView;
    /**
     * 0 restores the image, and every other value removes it from layout.
     */
    public final int type;

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                imageView.animate().scaleX(1).scaleY(1).alpha(1).setDuration(200).start();
                return;
            }
            default: {
                imageView.setVisibility(View.GONE);
                return;
            }
        }
    }

    public ImageAnimRunnable(ImageView imageView, int type) {
        this.type = type;
        this.imageView = imageView;
    }
}
