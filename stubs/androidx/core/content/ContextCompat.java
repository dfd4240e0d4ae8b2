// Stand-in for androidx.core.content.ContextCompat: permission checks, colours, drawables and starting an activity.
package androidx.core.content;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

/* As the context answers: PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1); colours and drawables from its (themed) resources. */
public class ContextCompat {
    public static final Object a = new Object(); // a lock object of the class (which of its two, unknown)

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }

    public static class Api16Impl {
        public static void startActivity(Context context, Intent intent, Bundle options) {
            context.startActivity(intent, options);
        }
    }
}
