package f;

import android.app.Dialog;
import android.content.Context;

/* Stand-in for androidx's AppCompatDialog (obfuscated name f.n_2): the base of the app's alert and bottom-sheet dialogs. */
public class n_2 extends Dialog {
    public n_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
