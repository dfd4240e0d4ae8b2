// Stand-in for FirebaseOptions: the database URL and the project id (null when the app's settings lack them).
package com.google.firebase;

public class FirebaseOptions {
    public final String databaseUrl, projectId;

    /**
     * The constructor is public here, while the real options are built through
     * FirebaseOptions.Builder.
     */
    public FirebaseOptions(String databaseUrl, String projectId) {
        this.databaseUrl = databaseUrl;
        this.projectId = projectId;
    }
}
