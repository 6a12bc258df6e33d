/*
 * Debounced click handler for the practice button, set by RoutePassAllFragment_ViewBinding, that
 * hands the clicked view to the fragment's action method.
 */
package com.belmevex.mytest.fragment.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PracticeClickListener extends DebouncingOnClickListener {
  public final RoutePassAllFragment fragment;
  public PracticeClickListener(final RoutePassAllFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void doClick(final View view) {
    fragment.action(view);
  }
}
