/*
 * Click handler set on btn_speak_quick_search by the binding; after the debouncing filter accepts
 * a click, doClick forwards the clicked view to the fragment's action method, like its siblings.
 */
package com.belmevex.mytest.fragment.practice;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import binding.ViewClickListener;

public final class PracticeQuestionSplitFragment_ViewBinding$SpeakQuickSearchClickListener extends DebouncingOnClickListener {
  public final PracticeQuestionSplitFragment target;

  public PracticeQuestionSplitFragment_ViewBinding$SpeakQuickSearchClickListener(
    PracticeQuestionSplitFragment target) {
    this.target = target;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
