/*
 * A shared runnable that moves the search and settings frames one full screen width to the right.
 */
package app.ui;

import com.zenratix.iosmusicapp.MainActivity;

public final class ResetTranslationTask implements Runnable {
    public static final ResetTranslationTask INSTANCE = new ResetTranslationTask();

    @Override
    public final void run() {
        MainActivity.searchFrame.setTranslationX(MainActivity.screenWidth);
        MainActivity.settingsFrame.setTranslationX(MainActivity.screenWidth);
    }
}
