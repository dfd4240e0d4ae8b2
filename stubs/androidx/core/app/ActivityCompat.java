// Stand-in for androidx.core.app.ActivityCompat's permission request.
package androidx.core.app;

import android.app.Activity;

/* The answer comes back to the activity's onRequestPermissionsResult. */
public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
