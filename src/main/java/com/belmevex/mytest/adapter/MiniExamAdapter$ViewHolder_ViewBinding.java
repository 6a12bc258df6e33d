/*
 * Looks up the required item_card view in the source view and casts it to RelativeLayout, then
 * throws instead of finishing construction. No field of the target is assigned.
 */
package com.belmevex.mytest.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class MiniExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MiniExamAdapter$ViewHolder_ViewBinding(MiniExamAdapter$ViewHolder target, View source) {
    RelativeLayout layout = Utils.castView(Utils.findRequiredView(source, R.id.item_card, "field 'item_card'"), R.id.item_card, "field 'item_card'", RelativeLayout.class);
    throw null;
  }

  @Override
  public void unbind() {
  }
}
