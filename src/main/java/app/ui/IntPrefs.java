/*
 * Saves one int preference under key k with an asynchronous apply().
 */
package app.ui;

import android.content.SharedPreferences;

public final class IntPrefs {
    public static void saveInt(SharedPreferences sp, String k, int v) {
        sp.edit().putInt(k, v).apply();
    }
}
