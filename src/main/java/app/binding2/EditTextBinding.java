/*
 * Inflates the layout_edit_text layout and binds its RelativeLayout root, three text views and an
 * edit field. inflate() builds the view tree without a parent, then finds each child by id in
 * order and throws an exception naming the first one that is absent. The root is exposed both as
 * rootLayout and as root, and the two fields point to the same object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belmevex.mytest.R;
import z1.b_2;
import androidx.viewbinding.ViewBindings;

public final class EditTextBinding implements b_2 {
  @NonNull
  public final RelativeLayout rootLayout;
  /** The same root, under the name the dialog reads. */
  public final RelativeLayout root;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView thirdTextView;

  public EditTextBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull EditText editText, @NonNull TextView thirdTextView) {
    this.rootLayout = rootLayout;
    this.root = rootLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.editText = editText;
    this.thirdTextView = thirdTextView;
  }

  @NonNull
  public static EditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the tree stays detached, so the caller must add
    // getRoot() to a container itself.
    View rootView = inflater.inflate(R.layout.layout_edit_text, null, false);
    // Set before each lookup, so the failure path after the block knows which view broke out.
    int id;
    missingId: {
      id = R.id.btn_close;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, R.id.btn_close);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, R.id.second_text_view);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, R.id.edit_text);
      if (editText == null) {
        break missingId;
      }

      id = R.id.tv_word;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, R.id.tv_word);
      if (thirdTextView == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found, so a root that is not a
      // RelativeLayout throws ClassCastException rather than the missing-view exception.
      return new EditTextBinding((RelativeLayout) rootView, firstTextView, secondTextView, editText,
          thirdTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public RelativeLayout getRoot() {
    return rootLayout;
  }
}
