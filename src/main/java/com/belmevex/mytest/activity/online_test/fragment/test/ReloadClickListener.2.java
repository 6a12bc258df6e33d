package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Shares the fragment's action handler with the continue button; the passed view shows which was
 * tapped.
 */
public final class ReloadClickListener extends DebouncingOnClickListener {
  public final TestResultOnlineFragment fragment;

  public ReloadClickListener(TestResultOnlineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.action(view);
  }
}
