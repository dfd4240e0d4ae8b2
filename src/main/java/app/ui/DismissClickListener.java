/*
 * Dismisses the bottom sheet it was given when its view is clicked. DeletePlaylistListener uses
 * kind 1 for the cancel button of its confirmation sheet.
 */
package app.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public DismissClickListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, int kind) { this.kind = kind; this.sheet = dialog; }

    @Override
    public final void onClick(View view) {
        // Both kinds dismiss the same stored sheet.
        switch (kind) {
            case 0:
                AppCompatDialog dialog = this.sheet;
                dialog.dismiss();
                return;
            default:
                com.google.android.material.bottomsheet.BottomSheetDialog dialog2 = this.sheet;
                dialog2.dismiss();
                return;
        }
    }
}
