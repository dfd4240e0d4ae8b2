// Stand-in for androidx.core.content.ContextCompat's resource getters (renamed resourcecompat.ResourceLoader).
package resourcecompat;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* Colours and drawables from the context's (themed) resources. */
public class ResourceLoader {
    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
