/*
 * Holds a LinearLayout root and two text views, all stored as passed to the constructor. getRoot()
 * returns the LinearLayout, so a caller attaching this binding adds that view.
 */
package app.binding2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import z1.b_2;

public final class LinearDualTextBinding implements b_2 {
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  public LinearDualTextBinding(@NonNull LinearLayout linearLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.linearLayout = linearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  public LinearLayout getRoot() {
    return linearLayout;
  }
}
