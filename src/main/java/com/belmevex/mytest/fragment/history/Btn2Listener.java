/*
 * Sends a debounced click on its view to the fragment's action method, passing the clicked view as
 * the only distinguishing input.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class Btn2Listener extends DebouncingOnClickListener {
  public final QuestionHistoryFragment target;

  public Btn2Listener(QuestionHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.action(view);
  }
}
