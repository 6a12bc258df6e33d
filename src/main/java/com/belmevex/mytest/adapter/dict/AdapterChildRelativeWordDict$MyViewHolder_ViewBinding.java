/*
 * Connects the related-word row holder to its views: two TextViews and the report ImageView. Each
 * field is found by resource id under the source view and cast to its type. Required lookups make
 * a missing id fail at bind time instead of leaving a null field.
 */
package com.belmevex.mytest.adapter.dict;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import annotation.Keep2;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class AdapterChildRelativeWordDict$MyViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public AdapterChildRelativeWordDict$MyViewHolder_ViewBinding(
      AdapterChildRelativeWordDict.MyViewHolder target, View source) {
    // The later two fields use the two-step form, with the same check as this single call.
    target.tv_word = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'tv_word'", TextView.class);
    target.tv_mean = Utils.castView(Utils.findRequiredView(source, R.id.tv_mean, "field 'tv_mean'"), R.id.tv_mean, "field 'tv_mean'", TextView.class);
    target.iv_report = Utils.castView(Utils.findRequiredView(source, R.id.iv_report, "field 'iv_report'"), R.id.iv_report, "field 'iv_report'", ImageView.class);
  }

  /**
   * Nothing is cleared, so view references stay on the holder after unbind.
   */
  @Override
  public void unbind() {
  }
}
