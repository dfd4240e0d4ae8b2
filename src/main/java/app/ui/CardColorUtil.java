package app.ui;

import androidx.cardview.widget.CardView;

public final class CardColorUtil {
  public static void setCardColor(SettingsFragment settingsFragment, int i, CardView cardView) {
    // i is a color resource id, resolved through the fragment's t().
    cardView.setCardBackgroundColor(settingsFragment.t().getColor(i));
  }
}
