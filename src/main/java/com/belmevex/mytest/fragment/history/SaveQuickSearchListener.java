/*
 * Relays a debounced click on its view to the fragment's common action handler, which tells the
 * source apart by the view.
 */
package com.belmevex.mytest.fragment.history;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SaveQuickSearchListener extends DebouncingOnClickListener {
  public final QuestionHistoryFragment target;

  public SaveQuickSearchListener(QuestionHistoryFragment target) {
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.action(view);
  }
}
