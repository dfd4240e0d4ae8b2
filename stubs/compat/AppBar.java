// Stand-in for androidx.appcompat.app.ActionBar (renamed compat.AppBar): wraps the platform action bar.
package compat;

import android.app.ActionBar;

/* What getSupportActionBar returns: hide/show go to the activity's action bar. */
public class AppBar {
    final ActionBar bar;

    public AppBar(ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}
