/*
 * Attached to the card_grammar view by PracticeFragment_ViewBinding; once the ButterKnife base
 * class debounces a tap, forwards the view to PracticeFragment.action.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CardGrammarClickListener extends DebouncingOnClickListener {
  public final PracticeFragment fragment;

  public CardGrammarClickListener(PracticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.action(view);
  }
}
