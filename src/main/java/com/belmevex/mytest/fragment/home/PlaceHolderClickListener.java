/*
 * Attached to the place_holder layout by PracticeFragment_ViewBinding; once the ButterKnife base
 * class debounces a tap, forwards the view to PracticeFragment.action.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PlaceHolderClickListener extends DebouncingOnClickListener {
  public final PracticeFragment fragment;

  public PlaceHolderClickListener(PracticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.action(view);
  }
}
