package launcher;

import android.view.View;
import android.widget.TextView;

import app.ui.SongItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Base of the jobs' tests: the app run as the start runs it (Session, on its phone-sized screen), on
 * the library in src/test/resources/library.csv, driven by the start's own actions.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, shadows = Session.Starts.class, qualifiers = "w360dp-h760dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {
    public Session session = new Session();

    /** Starts the app on the test library and carries out the actions, one a line. */
    public void start(String... actions) throws Exception {
        startOn("src/test/resources/library.csv", actions);
    }

    /** Starts the app on the library in that CSV file and carries out the actions, one a line. */
    public void startOn(String csv, String... actions) throws Exception {
        System.setProperty("library", csv);
        Session.starts.clear();
        session.start();
        act(actions);
    }

    public void act(String... actions) throws Exception {
        for (String line : actions) session.line(line);
    }

    /** The N-th shown view with that id name, or null. */
    public View view(String id, int n) {
        return session.find(new String[]{"find", id, "" + n});
    }

    /** The texts of the shown views with that id name, in order. */
    public List<String> texts(String id) {
        List<View> found = new ArrayList<>();
        for (View root : session.windows()) session.collect(root, id, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) texts.add(String.valueOf(((TextView) v).getText()));
        return texts;
    }

    /** The texts of the shown views with that id name inside the view, in order. */
    public List<String> in(View list, String id) {
        List<View> found = new ArrayList<>();
        session.collect(list, id, found);
        List<String> texts = new ArrayList<>();
        for (View v : found) texts.add(((TextView) v).getText().toString());
        return texts;
    }

    /** The songs' titles, in order. */
    public static List<String> titles(List<SongItem> songs) {
        List<String> titles = new ArrayList<>();
        for (SongItem song : songs) titles.add(song.title);
        return titles;
    }

    @After
    public void stop() {
        System.clearProperty("library");
    }
}
