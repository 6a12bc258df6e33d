/*
 * Binds a RelativeLayout that holds three text views found by id. bind() casts the root, then
 * looks up each child in order and throws an exception naming the first missing id. The
 * constructor stores the children under field names that differ from its parameter names.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;
import z1.b_2;
import androidx.viewbinding.ViewBindings;

public final class RelativeTripleTextBinding implements b_2 {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView scoreText;

  /**
   * Parameters map in order: firstTextView to descriptionText, secondTextView to tvTime, and
   * thirdTextView to scoreText.
   */
  public RelativeTripleTextBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull TextView thirdTextView) {
    this.rootView = rootLayout;
    this.descriptionText = firstTextView;
    this.tvTime = secondTextView;
    this.scoreText = thirdTextView;
  }

  @NonNull
  public static RelativeTripleTextBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of another type throws ClassCastException before any child
    // is searched.
    RelativeLayout rootView_ = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.first_text_view_2;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.first_text_view_2);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.third_text_view);
      if (thirdTextView == null) {
        break missingId;
      }

      return new RelativeTripleTextBinding(rootView_, firstTextView, secondTextView, thirdTextView);
    }
    // Reached only by a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootView;
  }
}
