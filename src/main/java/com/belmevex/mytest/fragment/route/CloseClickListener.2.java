package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced forwarder; closing is not guarded by isActionRunning, so it still works after start
 * was tapped.
 */
class CloseClickListener extends DebouncingOnClickListener {
  public final RoutePrepareEvaluateFragment fragment;
  public CloseClickListener(final RoutePrepareEvaluateFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void doClick(final View view) {
    fragment.action(view);
  }
}
