// Stand-in for androidx.core.content.ContextCompat.getDrawable (renamed resources.ResourceLoader).
package resources;

import android.content.Context;
import android.graphics.drawable.Drawable;

/* A drawable from the context's (themed) resources. */
public class ResourceLoader {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}
