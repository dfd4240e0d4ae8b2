// Stand-in for FirebaseApp (real name; a_2 is the same app): options come from the app's string resources.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp extends a_2 {
    FirebaseApp(Context context, Options options) {
        super(context, options);
    }

    /**
     * initializeApp: makes the default app once, from the strings firebase_database_url and project_id;
     * the system property musicapp.databaseUrl, when set, stands for the first (another configuration).
     */
    public static FirebaseApp e(Context context) {
        synchronized (a_2.class) {
            if (defaultApp == null)
                defaultApp = new FirebaseApp(context.getApplicationContext(),
                        new Options(System.getProperty("musicapp.databaseUrl", string(context, "firebase_database_url")),
                                string(context, "project_id")));
            return defaultApp;
        }
    }

    /** getInstance: the default app. */
    public static FirebaseApp b() {
        synchronized (a_2.class) {
            if (defaultApp == null)
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. Call FirebaseApp.e(Context) first.");
            return defaultApp;
        }
    }

    static String string(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
