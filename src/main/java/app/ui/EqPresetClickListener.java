/*
 * Handles a click on one equalizer preset card in SettingsFragment. Preset 0 stores the Rock band
 * levels and preset 1 the Vocal levels. Any other value selects Custom and writes no band levels.
 * Each branch repaints all six static cards: the chosen card gets R.color.red with a white label,
 * and the rest get white with gray labels. It then saves the preset name under EQPreset and calls
 * MainActivity.setupEqualizer so the choice takes effect.
 */
package app.ui;

import static android.graphics.Color.GRAY;
import static android.graphics.Color.WHITE;

import android.view.View;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

public final class EqPresetClickListener implements View.OnClickListener {
    /**
     * Supplies the Resources used for the red colour and the Context passed to setupEqualizer.
     */
    public final SettingsFragment fragment;
    /**
     * Selects the branch in onClick: 0 is Rock, 1 is Vocal, and any other value is Custom.
     */
    public final int preset;

    @Override
    public final void onClick(View view) {
        switch (preset) {
            // Writes five band levels under BandsValueRock0 to BandsValueRock4. Each apply updates
            // the in-memory preferences at once and writes to disk in the background, so
            // setupEqualizer, called later in this branch, sees the new values.
            case 0: {
                //Caching equalizer presets
                MainActivity.prefs.edit().putInt("BandsValueRock0", 1800).apply();
                MainActivity.prefs.edit().putInt("BandsValueRock1", 1500).apply();
                MainActivity.prefs.edit().putInt("BandsValueRock2", 1000).apply();
                MainActivity.prefs.edit().putInt("BandsValueRock3", 2000).apply();
                MainActivity.prefs.edit().putInt("BandsValueRock4", 2200).apply();

                // Every card is set explicitly, so the card picked on the previous click is
                // cleared no matter which one it was.
                SettingsFragment.cardCustom.setCardBackgroundColor(WHITE);
                SettingsFragment.customLabel.setTextColor(GRAY);
                SettingsFragment.cardBass.setCardBackgroundColor(WHITE);
                SettingsFragment.bassLabel.setTextColor(GRAY);
                SettingsFragment.cardRock.setCardBackgroundColor(fragment.getResources().getColor(R.color.red));
                SettingsFragment.rockLabel.setTextColor(WHITE);
                SettingsFragment.cardRB.setCardBackgroundColor(WHITE);
                SettingsFragment.rbLabel.setTextColor(GRAY);
                SettingsFragment.cardVocal.setCardBackgroundColor(WHITE);
                SettingsFragment.vocalLabel.setTextColor(GRAY);
                SettingsFragment.cardTreble.setCardBackgroundColor(WHITE);
                SettingsFragment.trebleLabel.setTextColor(GRAY);
                // The preset name is stored just before setupEqualizer runs, in the same order in
                // every branch.
                MainActivity.prefs.edit().putString("EQPreset", "Rock").apply();
                MainActivity.setupEqualizer(fragment.getContext());
                break;
            }
            // Vocal levels go under BandsValueVocal0 to BandsValueVocal4, the same five-band
            // layout as Rock.
            case 1: {
                //Caching equalizer presets
                MainActivity.prefs.edit().putInt("BandsValueVocal0", 1300).apply();
                MainActivity.prefs.edit().putInt("BandsValueVocal1", 1900).apply();
                MainActivity.prefs.edit().putInt("BandsValueVocal2", 2500).apply();
                MainActivity.prefs.edit().putInt("BandsValueVocal3", 2500).apply();
                MainActivity.prefs.edit().putInt("BandsValueVocal4", 1800).apply();

                SettingsFragment.cardCustom.setCardBackgroundColor(WHITE);
                SettingsFragment.customLabel.setTextColor(GRAY);
                SettingsFragment.cardBass.setCardBackgroundColor(WHITE);
                SettingsFragment.bassLabel.setTextColor(GRAY);
                SettingsFragment.cardRock.setCardBackgroundColor(WHITE);
                SettingsFragment.rockLabel.setTextColor(GRAY);
                SettingsFragment.cardRB.setCardBackgroundColor(WHITE);
                SettingsFragment.rbLabel.setTextColor(GRAY);
                SettingsFragment.cardVocal.setCardBackgroundColor(fragment.getResources().getColor(R.color.red));
                SettingsFragment.vocalLabel.setTextColor(WHITE);
                SettingsFragment.cardTreble.setCardBackgroundColor(WHITE);
                SettingsFragment.trebleLabel.setTextColor(GRAY);
                MainActivity.prefs.edit().putString("EQPreset", "Vocal").apply();
                MainActivity.setupEqualizer(fragment.getContext());
                break;
            }
            // Custom only changes colours and the EQPreset name. Any band levels saved earlier are
            // left as they were.
            default: {
                SettingsFragment.cardCustom.setCardBackgroundColor(fragment.getResources().getColor(R.color.red));
                SettingsFragment.customLabel.setTextColor(WHITE);
                SettingsFragment.cardBass.setCardBackgroundColor(WHITE);
                SettingsFragment.bassLabel.setTextColor(GRAY);
                SettingsFragment.cardRock.setCardBackgroundColor(WHITE);
                SettingsFragment.rockLabel.setTextColor(GRAY);
                SettingsFragment.cardRB.setCardBackgroundColor(WHITE);
                SettingsFragment.rbLabel.setTextColor(GRAY);
                SettingsFragment.cardVocal.setCardBackgroundColor(WHITE);
                SettingsFragment.vocalLabel.setTextColor(GRAY);
                SettingsFragment.cardTreble.setCardBackgroundColor(WHITE);
                SettingsFragment.trebleLabel.setTextColor(GRAY);
                MainActivity.prefs.edit().putString("EQPreset", "Custom").apply();
                MainActivity.setupEqualizer(fragment.getContext());
            }
        }
    }

    public EqPresetClickListener(SettingsFragment settingsFragment, int preset) {
        this.preset = preset;
        this.fragment = settingsFragment;
    }
}
