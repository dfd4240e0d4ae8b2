// Stand-in for androidx's NotificationCompat.Builder (the copy the code fills field by field): builds a real android.app.Notification.
package corecompat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import mediacompat.MediaNotificationStyle;

/**
 * Collects a notification's parts and builds it with the platform builder: icon and flags come
 * from the `notification` field, as in the real builder, the actions keep their PendingIntents
 * and a media style carries the session token. No channel is set: the app creates none and
 * targets an SDK before channels.
 */
public class NotificationBuilder {
    private final Context context;
    public final Notification notification = new Notification();
    public final ArrayList<NotificationAction> actions = new ArrayList<>();
    public boolean showWhen = true;
    public PendingIntent contentIntent;
    public MediaNotificationStyle style;
    public int priority;
    public int visibility;
    private CharSequence title, text;
    private Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        largeIcon = icon;
        return this;
    }

    public NotificationBuilder setContentTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    public NotificationBuilder setContentText(CharSequence text) {
        this.text = text;
        return this;
    }

    public NotificationBuilder addAction(int icon, CharSequence title, PendingIntent intent) {
        actions.add(new NotificationAction(icon, title, intent));
        return this;
    }

    public void setFlag(int mask, boolean value) {
        notification.flags = value ? notification.flags | mask : notification.flags & ~mask;
    }

    @SuppressWarnings("deprecation")
    public Notification build() {
        Notification.Builder builder = new Notification.Builder(context).setSmallIcon(notification.icon)
                .setLargeIcon(largeIcon).setContentTitle(title).setContentText(text).setShowWhen(showWhen)
                .setContentIntent(contentIntent).setPriority(priority).setVisibility(visibility);
        for (NotificationAction action : actions) {
            builder.addAction(new Notification.Action.Builder(action.icon, action.title, action.actionIntent).build());
        }
        if (style != null) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            if (style.sessionToken != null) mediaStyle.setMediaSession(style.sessionToken.token);
            builder.setStyle(mediaStyle);
        }
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
