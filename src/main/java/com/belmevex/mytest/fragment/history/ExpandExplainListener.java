/*
 * Passes a click, after the base class's debouncing, to the fragment's action method along with
 * the clicked view.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ExpandExplainListener extends DebouncingOnClickListener {
  public final QuestionHistoryFragment target;

  public ExpandExplainListener(QuestionHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.action(view);
  }
}
