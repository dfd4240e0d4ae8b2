// Stand-in for androidx.appcompat.app.AppCompatDialog: the dialog base.
package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;

/* The base of the app's alert and bottom-sheet dialogs. */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
