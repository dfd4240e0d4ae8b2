/*
 * Settings screen that inflates its layout and stores the equalizer preset cards and their labels
 * in static fields for other classes to reach. It highlights the preset saved under EQPreset and
 * attaches a click listener to each card. It then sets up the equalizer and restores the dark-mode
 * and equalizer switches from preferences before attaching their change listeners.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.arslan.musicappios.R;
import com.zenratix.iosmusicapp.MainActivity;

import java.util.Objects;

public class SettingsFragment extends Fragment {

    /**
     * These static references are overwritten on each onCreateView, so they always point at the
     * most recently inflated view.
     */
    @SuppressLint("StaticFieldLeak")
    public static LinearLayout equalizerBandsLayout;
    public static CardView cardBass;
    public static CardView cardRock;
    public static CardView cardRB;
    public static CardView cardVocal;
    public static CardView cardTreble;
    public static CardView cardCustom;
    public static TextView bassLabel;
    public static TextView rockLabel;
    public static TextView rbLabel;
    public static TextView vocalLabel;
    public static TextView trebleLabel;
    public static TextView customLabel;

    public SwitchCompat darkModeSwitch;
    public LinearLayout equalizerPresetsLayout;
    public SwitchCompat equalizerSwitch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag__settings, container, false);
        darkModeSwitch = view.findViewById(R.id.switchDarkMode);
        equalizerPresetsLayout = view.findViewById(R.id.linEqualizerPresets);
        equalizerSwitch = view.findViewById(R.id.switchEqualizer);
        equalizerBandsLayout = view.findViewById(R.id.linEqualizerBands);
        cardBass = view.findViewById(R.id.cardBass);
        cardRock = view.findViewById(R.id.cardRock);
        cardRB = view.findViewById(R.id.cardRB);
        cardVocal = view.findViewById(R.id.cardVocal);
        cardTreble = view.findViewById(R.id.cardTreble);
        cardCustom = view.findViewById(R.id.cardCustom);
        bassLabel = view.findViewById(R.id.tvBass);
        rockLabel = view.findViewById(R.id.tvRock);
        rbLabel = view.findViewById(R.id.tvRB);
        vocalLabel = view.findViewById(R.id.tvVocal);
        trebleLabel = view.findViewById(R.id.tvTreble);
        customLabel = view.findViewById(R.id.tvCustom);

        // Highlight the saved equalizer preset
        switch (Objects.requireNonNull(MainActivity.prefs.getString("EQPreset", "preset"))) {
            case "Bass":
                CardColorUtil.setCardColor(this, R.color.red, cardBass);
                bassLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Bass").apply();
                break;
            case "Rock":
                CardColorUtil.setCardColor(this, R.color.red, cardRock);
                rockLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Rock").apply();
                break;
            case "R&B":
                CardColorUtil.setCardColor(this, R.color.red, cardRB);
                rbLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "R&B").apply();
                break;
            case "Vocal":
                CardColorUtil.setCardColor(this, R.color.red, cardVocal);
                vocalLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Vocal").apply();
                break;
            case "Treble":
                CardColorUtil.setCardColor(this, R.color.red, cardTreble);
                trebleLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Treble").apply();
                break;
            case "Custom":
                CardColorUtil.setCardColor(this, R.color.red, cardCustom);
                customLabel.setTextColor(Color.WHITE);
                MainActivity.prefs.edit().putString("EQPreset", "Custom").apply();
                break;
        }

        // Two listener classes share the six cards, each using indices 0 to 2. Bass, R&B and
        // Treble use EqPresetClickListener2 with 0, 1 and 2. Rock, Vocal and Custom use
        // EqPresetClickListener with 0, 1 and 2.
        cardBass.setOnClickListener(new EqPresetClickListener2(this, 0));

        cardRock.setOnClickListener(new EqPresetClickListener(this, 0));

        cardRB.setOnClickListener(new EqPresetClickListener2(this, 1));

        cardVocal.setOnClickListener(new EqPresetClickListener(this, 1));

        cardTreble.setOnClickListener(new EqPresetClickListener2(this, 2));

        cardCustom.setOnClickListener(new EqPresetClickListener(this, 2));

        MainActivity.setupEqualizer(getContext());

        // The switch is checked only when Mode equals "Night"; a missing value counts as "Light".
        darkModeSwitch.setChecked(MainActivity.prefs.getString("Mode", "Light").equals("Night"));

        equalizerSwitch.setChecked(MainActivity.prefs.getBoolean("Equalizer", false));

        // The presets layout is made visible only when the equalizer is enabled; otherwise it
        // keeps its visibility from the layout.
        if (MainActivity.prefs.getBoolean("Equalizer", false)) equalizerPresetsLayout.setVisibility(View.VISIBLE);

        // The listeners are attached after setChecked, so restoring the saved states above does
        // not trigger them.
        darkModeSwitch.setOnCheckedChangeListener(new ThemeSwitchListener(this));

        equalizerSwitch.setOnCheckedChangeListener(new EqualizerSwitchListener(this));


        return view;
    }

}
