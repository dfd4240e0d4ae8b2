package app.ui;

import androidx.cardview.widget.CardView;

public final class CardColorUtil {
  public static void setCardColor(SettingsFragment settingsFragment, int colorId, CardView cardView) {
    // colorId is a color resource id, resolved through the fragment's getResources().
    cardView.setCardBackgroundColor(settingsFragment.getResources().getColor(colorId));
  }
}
