/*
 * Applies one of three fixed equalizer presets when a preset card is tapped: type 0 is Bass, 1 is
 * R&B and any other value is Treble. Each branch writes five band values under preset-specific
 * keys and recolors all six cards so only the chosen one is red with a white label. It then stores
 * the preset name under "EQPreset" and calls MainActivity.setupEqualizer with the fragment's
 * context. The cards and labels are static fields of SettingsFragment, so the listener works on
 * whatever views that class last assigned.
 */
package app.ui;

import static android.graphics.Color.GRAY;
import static android.graphics.Color.WHITE;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.Objects;

public final class EqPresetClickListener2 implements View.OnClickListener {
    /**
     * Chooses the preset branch; values other than 0 and 1 fall through to the Treble default.
     */
    public final int type;
    /**
     * Supplies the resources for the red color and the context handed to setupEqualizer; the card
     * views themselves are reached statically.
     */
    public final SettingsFragment fragment;
    public EqPresetClickListener2(SettingsFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0:
                Fragment fragment = this.fragment;
                Objects.requireNonNull(fragment);
                // Keys end in band index 0 to 4. apply() updates the in-memory preferences at once
                // and writes to disk later, so reads later in this call already see the new
                // values.
                MainActivity.prefs.edit().putInt("BandsValueBass0", 2500).apply();
                MainActivity.prefs.edit().putInt("BandsValueBass1", 2000).apply();
                MainActivity.prefs.edit().putInt("BandsValueBass2", 1500).apply();
                MainActivity.prefs.edit().putInt("BandsValueBass3", 2000).apply();
                MainActivity.prefs.edit().putInt("BandsValueBass4", 1500).apply();
                // Unselected cards are white with grey labels.
                SettingsFragment.cardCustom.setCardBackgroundColor(WHITE);
                SettingsFragment.customLabel.setTextColor(GRAY);
                // The Bass card is the highlighted one; its red comes from the fragment's
                // resources, which needs the fragment attached.
                SettingsFragment.cardBass.setCardBackgroundColor(fragment.getResources().getColor(R.color.red));
                SettingsFragment.bassLabel.setTextColor(WHITE);
                SettingsFragment.cardRock.setCardBackgroundColor(WHITE);
                SettingsFragment.rockLabel.setTextColor(GRAY);
                SettingsFragment.cardRB.setCardBackgroundColor(WHITE);
                SettingsFragment.rbLabel.setTextColor(GRAY);
                SettingsFragment.cardVocal.setCardBackgroundColor(WHITE);
                SettingsFragment.vocalLabel.setTextColor(GRAY);
                SettingsFragment.cardTreble.setCardBackgroundColor(WHITE);
                SettingsFragment.trebleLabel.setTextColor(GRAY);
                // The preset name is saved after the band values, so every key for this preset is
                // set by the time setupEqualizer runs.
                MainActivity.prefs.edit().putString("EQPreset", "Bass").apply();
                MainActivity.setupEqualizer(fragment.getContext());
                return;
            case 1:
                Fragment fragment2 = this.fragment;
                Objects.requireNonNull(fragment2);
                // The R&B band keys use the "RB" infix, while the stored preset name is "R&B";
                // code reading them must use each form in its own place.
                MainActivity.prefs.edit().putInt("BandsValueRB0", 2200).apply();
                MainActivity.prefs.edit().putInt("BandsValueRB1", 1700).apply();
                MainActivity.prefs.edit().putInt("BandsValueRB2", 500).apply();
                MainActivity.prefs.edit().putInt("BandsValueRB3", 1500).apply();
                MainActivity.prefs.edit().putInt("BandsValueRB4", 2200).apply();
                SettingsFragment.cardCustom.setCardBackgroundColor(WHITE);
                SettingsFragment.customLabel.setTextColor(GRAY);
                SettingsFragment.cardBass.setCardBackgroundColor(WHITE);
                SettingsFragment.bassLabel.setTextColor(GRAY);
                SettingsFragment.cardRock.setCardBackgroundColor(WHITE);
                SettingsFragment.rockLabel.setTextColor(GRAY);
                SettingsFragment.cardRB.setCardBackgroundColor(fragment2.getResources().getColor(R.color.red));
                SettingsFragment.rbLabel.setTextColor(WHITE);
                SettingsFragment.cardVocal.setCardBackgroundColor(WHITE);
                SettingsFragment.vocalLabel.setTextColor(GRAY);
                SettingsFragment.cardTreble.setCardBackgroundColor(WHITE);
                SettingsFragment.trebleLabel.setTextColor(GRAY);
                MainActivity.prefs.edit().putString("EQPreset", "R&B").apply();
                MainActivity.setupEqualizer(fragment2.getContext());
                return;
            // Any type other than 0 or 1, including negatives, lands here and applies Treble.
            default:
                Fragment fragment3 = this.fragment;
                Objects.requireNonNull(fragment3);
                // The Treble band values rise steadily, from 1400 at band 0 to 3000 at band 4.
                MainActivity.prefs.edit().putInt("BandsValueTreble0", 1400).apply();
                MainActivity.prefs.edit().putInt("BandsValueTreble1", 1500).apply();
                MainActivity.prefs.edit().putInt("BandsValueTreble2", 1700).apply();
                MainActivity.prefs.edit().putInt("BandsValueTreble3", 2200).apply();
                MainActivity.prefs.edit().putInt("BandsValueTreble4", 3000).apply();
                SettingsFragment.cardCustom.setCardBackgroundColor(WHITE);
                SettingsFragment.customLabel.setTextColor(GRAY);
                SettingsFragment.cardBass.setCardBackgroundColor(WHITE);
                SettingsFragment.bassLabel.setTextColor(GRAY);
                SettingsFragment.cardRock.setCardBackgroundColor(WHITE);
                SettingsFragment.rockLabel.setTextColor(GRAY);
                SettingsFragment.cardRB.setCardBackgroundColor(WHITE);
                SettingsFragment.rbLabel.setTextColor(GRAY);
                SettingsFragment.cardVocal.setCardBackgroundColor(WHITE);
                SettingsFragment.vocalLabel.setTextColor(GRAY);
                SettingsFragment.cardTreble.setCardBackgroundColor(fragment3.getResources().getColor(R.color.red));
                SettingsFragment.trebleLabel.setTextColor(WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Treble").apply();
                MainActivity.setupEqualizer(fragment3.getContext());
                return;
        }
    }
}
