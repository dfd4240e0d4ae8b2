// Stand-in for androidx's NotificationCompat.Builder (second renamed copy, used fluently): builds a real android.app.Notification.
package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import media.MediaStyle;

/* The fluent form of corecompat's builder: every setter returns this builder. */
public class NotificationBuilder extends corecompat.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public NotificationBuilder setSmallIcon(int icon) {
        notification.icon = icon;
        return this;
    }

    @Override
    public NotificationBuilder setLargeIcon(Bitmap icon) {
        super.setLargeIcon(icon);
        return this;
    }

    @Override
    public NotificationBuilder setContentTitle(CharSequence title) {
        super.setContentTitle(title);
        return this;
    }

    @Override
    public NotificationBuilder setContentText(CharSequence text) {
        super.setContentText(text);
        return this;
    }

    @Override
    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        super.addAction(icon, title, intent);
        return this;
    }

    public NotificationBuilder addAction(NotificationAction action) {
        actions.add(action);
        return this;
    }

    public NotificationBuilder setShowWhen(boolean show) {
        showWhen = show;
        return this;
    }

    public NotificationBuilder setContentIntent(PendingIntent intent) {
        contentIntent = intent;
        return this;
    }

    public NotificationBuilder setStyle(MediaStyle style) {
        style.setBuilder(this);
        return this;
    }

    public NotificationBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public NotificationBuilder setOnlyAlertOnce(boolean onlyAlertOnce) {
        setFlag(android.app.Notification.FLAG_ONLY_ALERT_ONCE, onlyAlertOnce);
        return this;
    }

    public NotificationBuilder setVisibility(int visibility) {
        this.visibility = visibility;
        return this;
    }
}
