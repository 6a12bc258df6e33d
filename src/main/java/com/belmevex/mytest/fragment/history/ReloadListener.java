/*
 * Passes a debounced click to the fragment's action method, handing over the clicked view as its
 * only argument.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ReloadListener extends DebouncingOnClickListener {
  public final QuestionHistoryFragment target;

  public ReloadListener(QuestionHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.action(view);
  }
}
