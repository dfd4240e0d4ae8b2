// Stand-in for androidx.media's NotificationCompat.MediaStyle (the copy used field by field).
package mediacompat;

import android.support.v4.media.session.MediaSessionCompat;

import corecompat.NotificationBuilder;

/* A media style: the builder turns it into a platform Notification.MediaStyle carrying the session token. */
public class MediaNotificationStyle {
    public MediaSessionCompat.Token sessionToken;

    /* Links this style to the builder, which applies it when it builds. */
    public void setBuilder(NotificationBuilder builder) {
        if (builder.style != this) builder.style = this;
    }
}
