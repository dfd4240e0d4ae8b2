// Stand-in for androidx.core.content.ContextCompat's permission check (renamed contentcompat.ContextPermissions).
package contentcompat;

import android.content.Context;

/* PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), as the context answers. */
public class ContextPermissions {
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
