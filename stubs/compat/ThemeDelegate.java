// Stand-in for androidx.appcompat.app.AppCompatDelegate (renamed compat.ThemeDelegate): the app-wide day/night mode.
package compat;

/* setNightMode = setDefaultNightMode: 1 = day, 2 = night. AppCompatActivity applies it to each activity it creates. */
public class ThemeDelegate {
    public static int mode = -1; // -1 = follow the system

    public static void setNightMode(int mode) {
        ThemeDelegate.mode = mode;
    }
}
