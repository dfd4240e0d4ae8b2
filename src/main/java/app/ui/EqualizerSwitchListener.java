/*
 * Reacts to the equalizer switch by saving the choice under the Equalizer preference and showing
 * or hiding the presets layout. It also toggles the shared equalizer when a player exists. In both
 * branches it ends by calling MainActivity.setupEqualizer with the fragment's context.
 */
package app.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.zenratix.iosmusicapp.MainActivity;
import com.zenratix.iosmusicapp.MusicService;

public final class EqualizerSwitchListener implements CompoundButton.OnCheckedChangeListener {
  public final SettingsFragment owner;

  public EqualizerSwitchListener(SettingsFragment settingsFragment) {
    this.owner = settingsFragment;
  }

  @Override
  public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    SettingsFragment settingsFragment = this.owner;
    if (isChecked) {
      MainActivity.prefs.edit().putBoolean("Equalizer", true).apply();
      settingsFragment.equalizerPresetsLayout.setVisibility(View.VISIBLE);
      settingsFragment.equalizerPresetsLayout.animate().alpha(1.0f).setDuration(200).start();
      // The equalizer is switched only when a media player exists, but the preference is written
      // either way.
      if (MusicService.mediaPlayer != null) {
        MainActivity.equalizer.setEnabled(true);
      }
    } else {
      MainActivity.prefs.edit().putBoolean("Equalizer", false).apply();
      settingsFragment.equalizerPresetsLayout.animate().alpha(0.0f).setDuration(300).start();
      // Posted at 400 ms so it runs after the 300 ms fade-out has finished.
      MusicService.handler.postDelayed(new FollowUpRunnable(settingsFragment), 400);
      if (MusicService.mediaPlayer != null) {
        MainActivity.equalizer.setEnabled(false);
      }
    }
    MainActivity.setupEqualizer(settingsFragment.getContext());
  }
}
