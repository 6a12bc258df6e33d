/*
 * Attached to the btn_practice_history tab by PracticeFragment_ViewBinding; once the ButterKnife
 * base class debounces a tap, it forwards that view to PracticeFragment.action.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnPracticeHistoryClickListener extends DebouncingOnClickListener {
  public final PracticeFragment fragment;

  public BtnPracticeHistoryClickListener(PracticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.action(view);
  }
}
