/*
 * Pairs a CardView with an image view; the constructor stores both references as given, and
 * nothing here looks them up.
 */
package app.binding2;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import z1.b_2;

public final class CardImageBinding implements b_2 {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageView;

  public CardImageBinding(@NonNull CardView cardView, @NonNull ImageView imageView) {
    this.cardView = cardView;
    this.imageView = imageView;
  }
}
