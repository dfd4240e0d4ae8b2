// Stand-in for androidx.appcompat.app.ActionBar: wraps the platform action bar.
package androidx.appcompat.app;

/* What getSupportActionBar returns: hide/show go to the activity's action bar. */
public class ActionBar {
    final android.app.ActionBar bar;

    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void hide() {
        bar.hide();
    }

    public void show() {
        bar.show();
    }
}
