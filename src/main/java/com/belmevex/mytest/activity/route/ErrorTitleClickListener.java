/*
 * Forwards a click on the error title to RouteEntranceActivity.action; the debouncing base drops
 * repeat clicks that arrive before it re-enables itself.
 */
package com.belmevex.mytest.activity.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorTitleClickListener extends DebouncingOnClickListener {
  public final RouteEntranceActivity activity;

  public ErrorTitleClickListener(RouteEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.action(view);
  }
}
