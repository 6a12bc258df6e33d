/*
 * Binds the answer list and the reminder layout of AnswerJLPTFragment from its inflated view into
 * the fragment's fields.
 */
package com.belmevex.mytest.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belmevex.mytest.R;

import annotation.Keep2;

public class AnswerJLPTFragment_ViewBinding implements Unbinder {
  /**
   * Both lookups are required: ButterKnife throws if an id is absent from the view or the view has
   * another type, so renaming either id in fragment_bs_answer breaks binding.
   */
  @Keep2
  public AnswerJLPTFragment_ViewBinding(AnswerJLPTFragment target, View source) {
    target.rv_answer = Utils.findRequiredViewAsType(source, R.id.rv_answer, "field 'rv_answer'", RecyclerView.class);
    target.layout_reminder_answer = Utils.castView(Utils.findRequiredView(source, R.id.layout_reminder_answer, "field 'layout_reminder_answer'"), R.id.layout_reminder_answer, "field 'layout_reminder_answer'", RelativeLayout.class);
  }

  /**
   * Nothing to release: the views went straight into the target and no listener view is kept.
   */
  @Override
  public void unbind() {
  }
}
