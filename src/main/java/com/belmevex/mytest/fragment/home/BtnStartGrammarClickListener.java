/*
 * Attached to the btn_start_grammar card by PracticeFragment_ViewBinding; once the ButterKnife
 * base class debounces a tap, forwards the view to PracticeFragment.action.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BtnStartGrammarClickListener extends DebouncingOnClickListener {
  public final PracticeFragment fragment;

  public BtnStartGrammarClickListener(PracticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.action(view);
  }
}
