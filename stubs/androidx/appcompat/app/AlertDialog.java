// Stand-in for androidx.appcompat.app.AlertDialog under its real name, with its Builder.
package androidx.appcompat.app;

import android.content.Context;

/* The real-named alert dialog; the work is in b_2 and AlertController. */
public class AlertDialog extends b_2 {
    public AlertDialog(Context context, AlertController.AlertParams params) {
        super(context, params);
    }

    /* Fills the params (field a = P) and creates the dialog with a() = create(). */
    public static class Builder {
        public final AlertController.AlertParams a;

        public Builder(Context context) {
            a = new AlertController.AlertParams(context);
        }

        public AlertDialog a() {
            return new AlertDialog(a.context, a);
        }
    }
}
