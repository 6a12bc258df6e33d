/*
 * Forwards a click on the error message view to RouteEntranceActivity.action; the debouncing base
 * drops repeat clicks that arrive before it re-enables itself.
 */
package com.belmevex.mytest.activity.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorContentClickListener extends DebouncingOnClickListener {
  public final RouteEntranceActivity activity;

  public ErrorContentClickListener(RouteEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.action(view);
  }
}
