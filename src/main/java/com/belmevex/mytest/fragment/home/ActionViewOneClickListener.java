/*
 * Attached by PracticeFragment_ViewBinding to the action_view_one view; once the ButterKnife base
 * class debounces a tap, hands that view to PracticeFragment.action.
 */
package com.belmevex.mytest.fragment.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ActionViewOneClickListener extends DebouncingOnClickListener {
  public final PracticeFragment fragment;

  public ActionViewOneClickListener(PracticeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    fragment.action(view);
  }
}
