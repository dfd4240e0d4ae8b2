/*
 * One shared click listener that dismisses MainActivity's static playlistDialog whenever its view
 * is clicked.
 */
package app.ui;

import android.view.View;

import com.zenratix.iosmusicapp.MainActivity;

public final class DismissDialogListener implements View.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(View v) {
        MainActivity.playlistDialog.dismiss();
    }
}
