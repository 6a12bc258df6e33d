package com.belmevex.mytest.activity.online_test.fragment.jlpt;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife click handler that passes the reload button's view to the same fragment
 * onClick.
 */
public final class ReloadClickListener extends DebouncingOnClickListener {
  public final ViewResultJLPTFragment fragment;

  public ReloadClickListener(ViewResultJLPTFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    fragment.onClick(v);
  }
}
