// Stand-in for androidx.media's NotificationCompat: the media style.
package androidx.media.app;

import android.app.Notification;
import android.support.v4.media.session.MediaSessionCompat;

public class NotificationCompat {
    /* A platform Notification.MediaStyle carrying the session token. */
    public static class MediaStyle extends androidx.core.app.NotificationCompat.Style {
        public MediaSessionCompat.Token mToken;

        public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
            mToken = token;
            return this;
        }

        /**
         * Takes the platform builder itself; the library passes an accessor wrapping it.
         */
        @Override
        protected void apply(Notification.Builder builder) {
            Notification.MediaStyle mediaStyle = new Notification.MediaStyle();
            if (mToken != null) mediaStyle.setMediaSession(mToken.token);
            builder.setStyle(mediaStyle);
        }
    }
}
