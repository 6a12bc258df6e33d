/*
 * Click handler that the binding attaches to btn_ahead; Butterknife's debouncing base class
 * filters rapid repeat clicks, then doClick hands the clicked view to the fragment's action
 * method.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import binding.ViewClickListener;

public final class PracticeQuestionSplitFragment_ViewBinding$AheadClickListener extends DebouncingOnClickListener {
  public final PracticeQuestionSplitFragment target;

  public PracticeQuestionSplitFragment_ViewBinding$AheadClickListener(
    PracticeQuestionSplitFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
