/*
 * Stateless DialogInterface.OnClickListener. onClick ignores which button fired and calls dismiss
 * on the dialog passed in, so it can be attached to any button of any dialog.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * The rate prompt's "Remind me later" button.
 * Holds no state, so one shared INSTANCE serves every dialog. Any button only dismisses the
 * dialog.
 */
public final class RemindLaterDialogListener implements DialogInterface.OnClickListener {
    public static final RemindLaterDialogListener INSTANCE = new RemindLaterDialogListener();

    public RemindLaterDialogListener() {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
