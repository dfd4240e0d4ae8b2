/*
 * Cycles the saved RepeatCheck preference from None to All to One and back to None on each tap.
 * Each step also updates the repeat icon and the button's on or off style.
 */
package app.ui;

import android.view.View;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.Objects;

public final class RepeatToggleListener implements View.OnClickListener {
    public static final RepeatToggleListener INSTANCE = new RepeatToggleListener();

    @Override
    public final void onClick(View v) {
        // Any other stored value hits the default case and returns, leaving both the preference
        // and the UI unchanged.
        String state = MainActivity.prefs.getString("RepeatCheck", "None");
        Objects.requireNonNull(state);

        switch (state) {
            case "None":
                StringPrefs.saveString(MainActivity.prefs, "RepeatCheck", "All");
                MainActivity.repeatIcon.setImageResource(R.drawable.repeat_all_icon);
                break;
            case "All":
                StringPrefs.saveString(MainActivity.prefs, "RepeatCheck", "One");
                MainActivity.repeatIcon.setImageResource(R.drawable.repeat1);
                break;
            case "One":
                StringPrefs.saveString(MainActivity.prefs, "RepeatCheck", "None");
                MainActivity.repeatIcon.setImageResource(R.drawable.repeat_all_icon);
                break;
            default:
                return;
        }

        // state still holds the value read before the change. So None or All (now All or One)
        // turns the button on, and One (now None) turns it off.
        if (state.equals("None") || state.equals("All")) {
            MainActivity.styleButtonOn(MainActivity.repeatCard, MainActivity.repeatIcon, MainActivity.repeatText);
        } else if (state.equals("One")) {
            MainActivity.styleButtonOff(MainActivity.repeatCard, MainActivity.repeatIcon, MainActivity.repeatText);
        }
    }
}
