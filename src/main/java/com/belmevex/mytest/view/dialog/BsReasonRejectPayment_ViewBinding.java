/*
 * Fills the nine view fields of a BsReasonRejectPayment from its inflated layout. Each field is
 * found by id under the source view and cast to its declared type, and this must happen before
 * onViewCreated uses them. unbind is empty, so the fields stay set afterwards.
 */
package com.belmevex.mytest.view.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.belmevex.mytest.R;

public class BsReasonRejectPayment_ViewBinding implements Unbinder {
  /**
   * The constructor throws at the first missing or mistyped id, leaving the fields after it
   * unassigned.
   */
  @annotation.Keep2
  public BsReasonRejectPayment_ViewBinding(BsReasonRejectPayment target, View source) {
    // findRequiredViewAsType combines the lookup and the CardView cast that the lines below do as
    // two separate calls.
    target.card_content = Utils.findRequiredViewAsType(source, R.id.card_content, "field 'card_content'", CardView.class);
    target.tv_1 = Utils.castView(Utils.findRequiredView(source, R.id.tv_1, "field 'tv_1'"), R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.castView(Utils.findRequiredView(source, R.id.tv_2, "field 'tv_2'"), R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.castView(Utils.findRequiredView(source, R.id.tv_3, "field 'tv_3'"), R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.castView(Utils.findRequiredView(source, R.id.tv_4, "field 'tv_4'"), R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.castView(Utils.findRequiredView(source, R.id.tv_5, "field 'tv_5'"), R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.castView(Utils.findRequiredView(source, R.id.tv_6, "field 'tv_6'"), R.id.tv_6, "field 'tv_6'", TextView.class);
    // card_support and card_content are both CardView but come from different ids, so swapping the
    // ids would bind the wrong card without any error.
    target.card_support = Utils.castView(Utils.findRequiredView(source, R.id.card_support, "field 'card_support'"), R.id.card_support, "field 'card_support'", CardView.class);
    target.btn_cancel = Utils.castView(Utils.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'"), R.id.btn_cancel, "field 'btn_cancel'", TextView.class);
  }

    /**
     * The binding keeps no views and set no listeners, so there is nothing to release.
     */
    @Override
    public void unbind() {
    }
}
