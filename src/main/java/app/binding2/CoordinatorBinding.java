/*
 * Holds a CoordinatorLayout root with an image view, a text view, a RelativeLayout and a nested
 * AdContainerBinding. All values come only from the constructor, and getRoot() hands back the
 * CoordinatorLayout.
 */
package app.binding2;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import z1.b_2;

public final class CoordinatorBinding implements b_2 {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  /**
   * Nested binding object stored as given; this class reads nothing from it.
   */
  @NonNull
  public final AdContainerBinding innerBinding;

  @NonNull
  public final RelativeLayout rootLayout;

  public final CoordinatorLayout rootView;

  public CoordinatorBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView textView, @NonNull AdContainerBinding innerBinding,
      @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
    this.innerBinding = innerBinding;
    this.rootLayout = rootLayout;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }
}
