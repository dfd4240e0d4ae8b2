// Stand-in for androidx.appcompat.app.AppCompatDialog (obfuscated name f.n_2): the dialog base.
package f;

import android.app.Dialog;
import android.content.Context;

/* The base of the app's alert and bottom-sheet dialogs. */
public class n_2 extends Dialog {
    public n_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
