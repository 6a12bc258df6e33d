/*
 * Passes a debounced click on the back button to PrepareOnlineJLPTActivity.action with the view
 * unchanged, so the action taken depends on that view's id.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class BackClickListener extends DebouncingOnClickListener {

  public final PrepareOnlineJLPTActivity target;

  public BackClickListener(PrepareOnlineJLPTActivity pojlptactivity) {
    target = pojlptactivity;
  }

  @Override
  public final void doClick(View view) {
    target.action(view);
  }
}
