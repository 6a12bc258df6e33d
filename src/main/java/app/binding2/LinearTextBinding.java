/*
 * Holds a LinearLayout root and one text view from the constructor; getRoot() returns the
 * LinearLayout itself.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import z1.b_2;

public final class LinearTextBinding implements b_2 {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView;

  public LinearTextBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView) {
    this.linearLayout = linearLayout;
    this.textView = textView;
  }

  public LinearLayout getRoot() {
    return linearLayout;
  }
}
