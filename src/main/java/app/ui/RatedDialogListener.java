/*
 * Shared dialog click handler that stores Rated as 1 in the app preferences, whichever button was
 * pressed.
 */
package app.ui;

import android.content.DialogInterface;

import com.zenratix.iosmusicapp.MainActivity;

public final class RatedDialogListener implements DialogInterface.OnClickListener {
    public static final RatedDialogListener INSTANCE = new RatedDialogListener();
    @Override
    public final void onClick(DialogInterface d, int w) {
        IntPrefs.saveInt(MainActivity.prefs, "Rated", 1);
    }
}
