/*
 * Holds a RelativeLayout root with a RecyclerView and a text view, all taken from the constructor.
 * getRoot() returns that RelativeLayout, and no lookup method here builds this binding.
 */
package app.binding2;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import z1.b_2;

public final class RecyclerHeaderBinding implements b_2 {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public RecyclerHeaderBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
