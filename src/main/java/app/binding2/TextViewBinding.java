/*
 * Holds a text view and a separate root view, both stored as passed; there is no getRoot()
 * accessor or lookup method.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import z1.b_2;

public final class TextViewBinding implements b_2 {
  @NonNull
  public final TextView textView;

  @NonNull
  public final View rootView;

  public TextViewBinding(@NonNull TextView textView, @NonNull View rootView) {
    this.textView = textView;
    this.rootView = rootView;
  }
}
