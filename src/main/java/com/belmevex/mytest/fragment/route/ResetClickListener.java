/*
 * Debounced click handler set on the reset button by RoutePassAllFragment_ViewBinding; it passes
 * the clicked view to the fragment's shared action method.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ResetClickListener extends DebouncingOnClickListener {
  public final RoutePassAllFragment fragment;
  public ResetClickListener(final RoutePassAllFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void doClick(final View view) {
    fragment.action(view);
  }
}
