package app.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.zenratix.iosmusicapp.MusicService;

/**
 * When the dialog is shown, FollowUpRunnable is posted with it one second later on the service
 * handler. The field keeps the dialog for that task.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;

    public DialogShowListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override public final void onShow(DialogInterface dialog) {
        MusicService.handler.postDelayed(new FollowUpRunnable(this.dialog), 1000);
    }
}
