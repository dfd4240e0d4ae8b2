// Stand-in for androidx.appcompat.app.AppCompatActivity: a plain Activity with a fragment manager, action bar access and day/night mode.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import androidx.fragment.app.FragmentManager;

/* The app's activities. Applies the mode chosen through AppCompatDelegate.setDefaultNightMode when it is created. */
public class AppCompatActivity extends Activity {
    FragmentManager fragments;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        if (AppCompatDelegate.sDefaultNightMode == 1 || AppCompatDelegate.sDefaultNightMode == 2) {
            // why: the night bits of uiMode pick values-night resources for this activity
            Configuration config = new Configuration();
            int night = AppCompatDelegate.sDefaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
            config.uiMode = night | (base.getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
            applyOverrideConfiguration(config);
        }
    }

    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(this);
        return fragments;
    }

    /* null when the theme has no action bar */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
