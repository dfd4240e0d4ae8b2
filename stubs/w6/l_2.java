// Stand-in for the realtime database's Repo (obfuscated name): serves nodes from a local JSON file, not a server.
package w6;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The database is the JSON object in the file that the system property musicapp.catalogue names,
 * read afresh for each request. An unset property or a missing file is an empty database.
 */
public class l_2 {
    public static final String PROPERTY = "musicapp.catalogue";

    /** scheduleNow: runs the task on the main looper after the caller returns, as the client delivers events. */
    public void l(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The node at the path; throws r6.c_2 when the file can't be read or holds no JSON object. */
    public r6.a_2 read(i_2 path) {
        String name = System.getProperty(PROPERTY);
        Object root = null;
        if (name != null && new File(name).isFile()) {
            try {
                root = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new r6.c_2("Cannot read the catalogue " + name + ": " + e);
            } catch (JSONException e) {
                throw new r6.c_2("The catalogue " + name + " holds no JSON object");
            }
        }
        return new r6.a_2(null, root).a(path.toString());
    }
}
