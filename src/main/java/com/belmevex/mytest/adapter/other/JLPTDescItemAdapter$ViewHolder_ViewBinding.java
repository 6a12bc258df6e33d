package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.TextView;

import annotation.Keep2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

/**
 * Fills tv_item and tv_desc of a JLPTDescItemAdapter.ViewHolder. Both ids must exist in the view
 * passed as source.
 */
public class JLPTDescItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  @Keep2
  public JLPTDescItemAdapter$ViewHolder_ViewBinding(JLPTDescItemAdapter.ViewHolder target,
      View source) {
    target.tv_item = Utils.findRequiredViewAsType(source, R.id.tv_item, "field 'tv_item'", TextView.class);
    target.tv_desc = Utils.castView(Utils.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'"),
        R.id.tv_desc, "field 'tv_desc'", TextView.class);
  }
}
