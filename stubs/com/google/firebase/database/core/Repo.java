// Stand-in for the realtime database's Repo: serves nodes from a local JSON file, not a server.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;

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
public class Repo {
    public static final String PROPERTY = "musicapp.catalogue";

    /** Runs the task on the main looper after the caller returns, as the client delivers events. */
    public void scheduleNow(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** The node at the path; throws DatabaseException when the file can't be read or holds no JSON object. */
    public DataSnapshot read(Path path) {
        String name = System.getProperty(PROPERTY);
        Object root = null;
        if (name != null && new File(name).isFile()) {
            try {
                root = new JSONObject(new String(Files.readAllBytes(new File(name).toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                throw new DatabaseException("Cannot read the catalogue " + name + ": " + e);
            } catch (JSONException e) {
                throw new DatabaseException("The catalogue " + name + " holds no JSON object");
            }
        }
        return new DataSnapshot(null, root).child(path.toString());
    }
}
