// Stand-in for androidx.media's NotificationCompat.MediaStyle (second renamed copy, used fluently).
package media;

import android.support.v4.media.session.MediaSessionCompat;

import mediacompat.MediaNotificationStyle;

/* The same media style as mediacompat's, set fluently. */
public class MediaStyle extends MediaNotificationStyle {
    public MediaStyle setMediaSession(MediaSessionCompat.Token token) {
        sessionToken = token;
        return this;
    }
}
