// Stand-in for FirebaseApp: the default app, its options (from the app's string resources) and its components.
package com.google.firebase;

import android.content.Context;

import com.google.firebase.appcheck.FirebaseAppCheck;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.database.FirebaseDatabaseComponent;

/** One app. initializeApp sets up the default one; getInstance returns it. */
public class FirebaseApp {
    static FirebaseApp defaultApp;
    public final Context applicationContext;
    public final FirebaseOptions options;
    public final ComponentRuntime componentRuntime = new ComponentRuntime();

    FirebaseApp(Context context, FirebaseOptions options) {
        this.applicationContext = context;
        this.options = options;
        componentRuntime.map.put(FirebaseDatabaseComponent.class, new FirebaseDatabaseComponent(this));
        componentRuntime.map.put(FirebaseAppCheck.class, new FirebaseAppCheck());
    }

    /**
     * Makes the default app once, from the strings firebase_database_url and project_id;
     * the system property musicapp.databaseUrl, when set, stands for the first (another configuration).
     */
    public static FirebaseApp initializeApp(Context context) {
        synchronized (FirebaseApp.class) {
            // An app is made even when both strings are absent, which leaves its options fields
            // null, while the real initializeApp returns null when the resources lack its
            // settings.
            if (defaultApp == null)
                defaultApp = new FirebaseApp(context.getApplicationContext(),
                        new FirebaseOptions(System.getProperty("musicapp.databaseUrl", string(context, "firebase_database_url")),
                                string(context, "project_id")));
            return defaultApp;
        }
    }

    /** The default app. */
    public static FirebaseApp getInstance() {
        synchronized (FirebaseApp.class) {
            if (defaultApp == null)
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.initializeApp(Context) first.");
            return defaultApp;
        }
    }

    /** An app here is never deleted. */
    public void checkNotDeleted() {
    }

    static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
