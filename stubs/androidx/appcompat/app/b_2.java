// Stand-in for androidx.appcompat.app.AlertDialog (obfuscated name b_2): a dialog whose view its AlertController builds.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

/* Builds the icon/title/message/buttons view from its controller when first shown. */
public class b_2 extends f.n_2 {
    public final AlertController c; // mAlert

    public b_2(Context context, AlertController.AlertParams params) {
        super(context, 0);
        c = new AlertController(this, params);
        setCancelable(params.n);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(c.build());
    }
}
