/*
 * Binds two AppCompatTextView children found by id in the view passed to bind(). Each lookup
 * records its id first, so a missing child raises an exception that names it. The root is not
 * stored, so this binding keeps only the two text views and has no getRoot().
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.belmevex.mytest.R;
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

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.first_text_view);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.tv_title);
      if (secondTextView == null) {
        break missingId;
      }

      // The root view has to be a CardView.
      CardView rootView_ = (CardView) rootView;

      return new TextPairBinding(firstTextView, secondTextView);
    }
    // For example, if first_text_view is present but tv_title is absent, id is R.id.tv_title here
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
