/*
 * Looks up the two TextViews of a HistoryEvaluateAdapter.ViewHolder by id and casts them, throwing
 * with the field name if either is missing or is not a TextView; unbind leaves both fields in
 * place.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

public class HistoryEvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public HistoryEvaluateAdapter$ViewHolder_ViewBinding(HistoryEvaluateAdapter.ViewHolder target,
      View source) {
    target.tv_label_jlpt = Utils.findRequiredViewAsType(source, R.id.tv_label_jlpt, "field 'tv_label_jlpt'", TextView.class);
    target.tv_jlpt = Utils.castView(Utils.findRequiredView(source, R.id.tv_jlpt, "field 'tv_jlpt'"),
        R.id.tv_jlpt, "field 'tv_jlpt'", TextView.class);
  }

  @Override
  public void unbind() {}
}
