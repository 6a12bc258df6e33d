/*
 * Debounced click handler set on the start button by RoutePrepareEvaluateFragment_ViewBinding; it
 * forwards the clicked view to the fragment's action, which guards against repeat starts.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class StartClickListener extends DebouncingOnClickListener {
  public final RoutePrepareEvaluateFragment fragment;
  public StartClickListener(final RoutePrepareEvaluateFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void doClick(final View view) {
    fragment.action(view);
  }
}
