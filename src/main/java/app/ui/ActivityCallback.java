package app.ui;

/**
 * The screen that MusicService reports to (MusicService.activityCallback). MainActivity is the
 * only one: the service casts it back to MainActivity to refresh the player views after a track
 * change from the notification or at the end of a track.
 */
public interface ActivityCallback {
}
