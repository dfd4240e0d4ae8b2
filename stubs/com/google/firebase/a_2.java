// Stand-in for FirebaseApp under its obfuscated name: the default app, its options and its components.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import firebasecomponents.AppComponent;

/** One app: c = options, d = components. FirebaseApp.e sets up the default one; b() returns it. */
public class a_2 {
    static FirebaseApp defaultApp;
    public final Context context;
    public final Options c;
    public final Components d = new Components();

    a_2(Context context, Options options) {
        this.context = context;
        this.c = options;
        d.map.put(r6.g_2.class, new r6.g_2(this));
        d.map.put(AppComponent.class, new AppComponent());
    }

    public static a_2 b() {
        return FirebaseApp.b();
    }

    /** checkNotDeleted: an app here is never deleted. */
    public void a() {
    }

    /** FirebaseOptions: c = database URL, g = project id (null when the app's settings lack them). */
    public static class Options {
        public final String c, g;

        public Options(String databaseUrl, String projectId) {
            c = databaseUrl;
            g = projectId;
        }
    }

    /** The component container: a(type) gives the app's component of that type, or null. */
    public static class Components {
        public final Map<Class<?>, Object> map = new HashMap<>();

        public <T> T a(Class<T> type) {
            return type.cast(map.get(type));
        }
    }
}
