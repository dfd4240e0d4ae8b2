// Stand-in for androidx.core.content.ContextCompat (obfuscated name c0.a_2).
package c0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/* a = the class's lock object; a_3.b = startActivity(context, intent, options). */
public class a_2 {
    public static final Object a = new Object();

    public static class a_3 {
        public static void b(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
