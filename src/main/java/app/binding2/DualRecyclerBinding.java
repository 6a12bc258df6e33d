/*
 * Holds two RecyclerView references set once by the constructor; it has no root accessor and no
 * lookup method of its own.
 */
package app.binding2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import z1.b_2;

public final class DualRecyclerBinding implements b_2 {
  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  public DualRecyclerBinding(@NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView) {
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
  }
}
