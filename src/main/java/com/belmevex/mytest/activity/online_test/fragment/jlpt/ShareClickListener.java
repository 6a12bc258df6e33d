/*
 * Passes each click on a bound view to the fragment's onClick with that view; the ButterKnife
 * debounce base drops repeat taps that come before it resets.
 */
package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ShareClickListener extends DebouncingOnClickListener {
  public final ViewResultJLPTFragment fragment;

  public ShareClickListener(ViewResultJLPTFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onClick(v);
  }
}
