/*
 * Saves the theme switch as "Night" or "Light" under "Mode", then closes the current activity and
 * opens SplashActivity.
 */
package app.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.SplashActivity;

import java.util.Objects;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;
    public ThemeSwitchListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Fragment fragment = this.fragment;
        Objects.requireNonNull(fragment);
        MainActivity.prefs.edit().putString("Mode", isChecked ? "Night" : "Light").apply();
        // finish() only schedules the close, so requireActivity() on the next line still returns
        // the activity that launches SplashActivity.
        fragment.requireActivity().finish();
        fragment.requireActivity().startActivity(new Intent(fragment.getActivity(), SplashActivity.class));
    }
}
