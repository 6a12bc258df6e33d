/*
 * Connects the context-available callback to RouteEntranceActivity: once the activity's context
 * becomes available, it asks the activity to run its one-time dependency injection.
 */
package com.belmevex.mytest.activity.route;

import android.content.Context;

import contextaware.ContextAvailableListener;

class RouteEntranceContextListener implements ContextAvailableListener {
  public final RouteEntranceActivity activity;

  public RouteEntranceContextListener(RouteEntranceActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context component) {
    activity.injectIfNeeded();
  }
}
