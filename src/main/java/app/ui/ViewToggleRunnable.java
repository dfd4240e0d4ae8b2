/*
 * Small UI actions that run as a Runnable: mode 0 hides MainActivity.back3rdText, and every other
 * mode fades LibraryFragment.libraryRecycler to full opacity over 300 ms. HIDE_ACTION and
 * FADE_IN_ACTION are shared instances for the two modes.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class ViewToggleRunnable implements Runnable {
    public static final ViewToggleRunnable HIDE_ACTION = new ViewToggleRunnable(0);
    public static final ViewToggleRunnable FADE_IN_ACTION = new ViewToggleRunnable(1);

    public final int mode;

    public ViewToggleRunnable(int mode){
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode){
            case 0:
                MainActivity.back3rdText.setVisibility(View.GONE);
                break;
            default:
                LibraryFragment.libraryRecycler.animate().alpha(1).setDuration(300).start();
                break;
        }
    }
}
