/*
 * Wraps one view given to the constructor and returns it unchanged from getRoot().
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import z1.b_2;

public final class SingleViewBinding implements b_2 {
  @NonNull
  public final View rootView;

  public SingleViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }
}
