package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import z1.b_2;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements b_2 {
  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  public TextPairBinding(@NonNull AppCompatTextView firstTextView,
      @NonNull AppCompatTextView secondTextView) {
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Binds an already inflated view. Both text views are required, and a missing one throws
   * NullPointerException naming its resource.
   */
  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131364170;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, 2131364170);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131364519;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, 2131364519);
      if (secondTextView == null) {
        break missingId;
      }

      // The root view has to be a CardView.
      CardView rootView_ = (CardView) rootView;

      // Only the two text views are kept; the root is checked by the cast above but not stored.
      return new TextPairBinding(firstTextView, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
