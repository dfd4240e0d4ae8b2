// Stand-in for androidx's NotificationCompat.Action (second renamed copy, used with the fluent builder).
package notification;

import android.app.PendingIntent;

/* The same action as corecompat's, so both builders hold it. */
public class NotificationAction extends corecompat.NotificationAction {
    public NotificationAction(int icon, CharSequence title, PendingIntent actionIntent) {
        super(icon, title, actionIntent);
    }
}
