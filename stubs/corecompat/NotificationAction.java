// Stand-in for androidx's NotificationCompat.Action: one notification button.
package corecompat;

import android.app.PendingIntent;

/* An action's icon, title and the PendingIntent its button sends. */
public class NotificationAction {
    public final int icon;
    public final CharSequence title;
    public final PendingIntent actionIntent;

    public NotificationAction(int icon, CharSequence title, PendingIntent actionIntent) {
        this.icon = icon;
        this.title = title;
        this.actionIntent = actionIntent;
    }
}
