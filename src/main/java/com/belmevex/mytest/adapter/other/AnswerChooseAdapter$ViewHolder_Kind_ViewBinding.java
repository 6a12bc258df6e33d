/*
 * Copies a header row's views into a header holder. The constructor looks up each child by id and
 * writes it straight into the matching holder field, so the holder is usable as soon as this
 * object is built.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AnswerChooseAdapter$ViewHolder_Kind_ViewBinding implements Unbinder {
  @Keep2
  public AnswerChooseAdapter$ViewHolder_Kind_ViewBinding(AnswerChooseAdapter.ViewHolder_Kind target,
      View source) {
    // Each required lookup throws if the row has no view with that id, and the message names the
    // field it was meant for.
    target.tv_kind = Utils.findRequiredViewAsType(source, R.id.tv_kind, "field 'tv_kind'", TextView.class);
    target.item_content = Utils.castView(Utils.findRequiredView(source, R.id.item_content, "field 'item_content'"), R.id.item_content, "field 'item_content'", RelativeLayout.class);
    target.iv_false = Utils.findRequiredView(source, R.id.iv_false, "field 'iv_false'");
    target.iv_true = Utils.findRequiredView(source, R.id.iv_true, "field 'iv_true'");
    target.iv_grading = Utils.findRequiredView(source, R.id.iv_grading, "field 'iv_grading'");
    target.tv_grading = Utils.castView(Utils.findRequiredView(source, R.id.tv_grading, "field 'tv_grading'"), R.id.tv_grading, "field 'tv_grading'", TextView.class);
  }

  /**
   * Releases nothing, so every field stays set after unbinding.
   */
  @Override
  public void unbind() {}
}
