// Stand-in for the support library's MediaSessionCompat over the platform MediaSession.
package android.support.v4.media.session;

import android.content.Context;
import android.media.session.MediaSession;

/* A platform media session whose token media notifications carry. */
public class MediaSessionCompat {
    /* The compat token: wraps the platform token. */
    public static final class Token {
        public final MediaSession.Token token;

        Token(MediaSession.Token token) {
            this.token = token;
        }
    }

    private final MediaSession session;
    private final Token token;

    public MediaSessionCompat(Context context, String tag) {
        session = new MediaSession(context, tag);
        token = new Token(session.getSessionToken());
    }

    public Token getSessionToken() {
        return token;
    }
}
