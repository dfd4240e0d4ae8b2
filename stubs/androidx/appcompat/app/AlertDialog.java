// Stand-in for androidx.appcompat.app.AlertDialog, with its Builder: a dialog whose view its AlertController builds.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

/* Builds the icon/title/message/buttons view from its controller when first shown. */
public class AlertDialog extends AppCompatDialog {
    public final AlertController mAlert;

    public AlertDialog(Context context, AlertController.AlertParams params) {
        super(context, 0);
        mAlert = new AlertController(this, params);
        setCancelable(params.mCancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mAlert.build());
    }

    /* Fills the params P and creates the dialog. */
    public static class Builder {
        public final AlertController.AlertParams P;

        public Builder(Context context) {
            P = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            return new AlertDialog(P.mContext, P);
        }
    }
}
