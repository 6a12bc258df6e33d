/*
 * Forwards debounced clicks on btn_continue to TestResultOnlineFragment.action with the clicked
 * view. The result screen's binding attaches this listener, and unbind removes it.
 */
package com.belmevex.mytest.activity.online_test.fragment.test;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueClickListener extends DebouncingOnClickListener {
  public final TestResultOnlineFragment fragment;

  public ContinueClickListener(TestResultOnlineFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View view) {
    this.fragment.action(view);
  }
}
