/*
 * Click handler that the binding attaches to iv_close_ex; the debouncing base class filters rapid
 * repeat clicks before doClick passes the clicked view on to target.action.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import binding.ViewClickListener;

public final class PracticeQuestionSplitFragment_ViewBinding$CloseExClickListener extends DebouncingOnClickListener {
  public final PracticeQuestionSplitFragment target;

  public PracticeQuestionSplitFragment_ViewBinding$CloseExClickListener(
    PracticeQuestionSplitFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
