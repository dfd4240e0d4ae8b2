// Stand-in for an ad-SDK worker that processes on a shared handler; nothing is queued.
package ads;

public class ComposerAlbumSortHandler {
    public static android.os.Handler handler;

    public void process() {
    }
}
