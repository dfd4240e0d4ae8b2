/*
 * Button handler for an alert dialog on the online music screen: it closes the dialog and then
 * turns off the refreshing state of the owner's swipeRefresh view.
 */
package app.ui;

import androidx.appcompat.app.AlertDialog;

public final class DialogDismissListener implements android.content.DialogInterface.OnClickListener {
	public final OnlineMusicFragment owner;
	public final AlertDialog dialog;

	@Override
	public final void onClick(android.content.DialogInterface dialogInterface, int which) {
		dialog.dismiss();
		owner.swipeRefresh.setRefreshing(false);
	}

public DialogDismissListener(OnlineMusicFragment owner, AlertDialog dialog) {
			this.owner = owner;
			this.dialog = dialog;
		}

}
