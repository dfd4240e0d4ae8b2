package app.ui;

import android.content.Intent;
import android.widget.CompoundButton;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.SplashActivity;

import java.util.Objects;

public final class ThemeSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment activity;
    public ThemeSwitchListener(SettingsFragment activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        androidx.fragment.app.o_2 activity = this.activity;
        Objects.requireNonNull(activity);
        // Checked stores "Night", unchecked stores "Light".
        MainActivity.prefs.edit().putString("Mode", z ? "Night" : "Light").apply();
        // The activity is finished and SplashActivity started, so the new mode takes effect
        // through a fresh launch rather than in place.
        activity.U().finish();
        activity.U().startActivity(new Intent(activity.d(), SplashActivity.class));
    }
}
