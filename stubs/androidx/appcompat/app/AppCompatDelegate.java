// Stand-in for androidx.appcompat.app.AppCompatDelegate: the app-wide day/night mode.
package androidx.appcompat.app;

/* 1 = day, 2 = night. AppCompatActivity applies it to each activity it creates. */
public class AppCompatDelegate {
    static int sDefaultNightMode = -1; // -1 = follow the system

    public static void setDefaultNightMode(int mode) {
        sDefaultNightMode = mode;
    }
}
