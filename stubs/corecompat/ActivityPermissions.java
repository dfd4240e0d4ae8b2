// Stand-in for androidx.core.app.ActivityCompat's permission request (renamed corecompat.ActivityPermissions).
package corecompat;

import android.app.Activity;

/* The answer comes back to the activity's onRequestPermissionsResult. */
public class ActivityPermissions {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
