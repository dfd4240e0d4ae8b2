/*
 * Saves one string preference under key k with an asynchronous apply().
 */
package app.ui;

import android.content.SharedPreferences;

public final class StringPrefs {
    public static void saveString(SharedPreferences sp, String k, String v) {
        sp.edit().putString(k, v).apply();
    }
}
