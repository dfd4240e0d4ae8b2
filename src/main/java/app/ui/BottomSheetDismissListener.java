/*
 * Click listener that dismisses a bottom sheet dialog. With action 0 it first resets the shared
 * PlaylistsFragment.playlistEntries list, and any other action value only dismisses.
 */
package app.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final BottomSheetDialog target;
    public final int action;

    public BottomSheetDismissListener(final BottomSheetDialog target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
            case 0:
                // A new list is assigned rather than the old one being cleared, so code still
                // holding the old list keeps its entries.
                PlaylistsFragment.playlistEntries = new ArrayList();
                this.target.dismiss();
                return;
            case 1:
                this.target.dismiss();
                return;
            case 2:
                this.target.dismiss();
                return;
            default:
                this.target.dismiss();
        }
    }
}
