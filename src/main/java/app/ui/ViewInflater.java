package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {
   /**
    * Inflates layout p2 with p1's context into parent p3. p4 is attachToRoot.
    */
   public static View inflate2(ViewGroup p1, int p2, ViewGroup p3, boolean p4) {
      return LayoutInflater.from(p1.getContext()).inflate(p2, p3, p4);
   }
}
