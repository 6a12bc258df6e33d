/*
 * Relays a debounced click on its view into the fragment's shared action handler, handing over the
 * clicked view unchanged.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LayoutContentListener extends DebouncingOnClickListener {
  public final QuestionHistoryFragment target;

  public LayoutContentListener(QuestionHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.action(view);
  }
}
