/*
 * Forwards a click on the error icon to RouteEntranceActivity.action; the debouncing base drops
 * repeat clicks that arrive before it re-enables itself.
 */
package com.belmevex.mytest.activity.route;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ErrorIconClickListener extends DebouncingOnClickListener {
  public final RouteEntranceActivity activity;

  public ErrorIconClickListener(RouteEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.action(view);
  }
}
