/*
 * Connects the context-available callback to RouteEvaluateActivity: once the activity's context
 * becomes available, it asks the activity to run its one-time dependency injection.
 */
package com.belmevex.mytest.activity.route;

import android.content.Context;

import contextaware.ContextAvailableListener;

class RouteEvaluateContextListener implements ContextAvailableListener {
  public final RouteEvaluateActivity activity;

  public RouteEvaluateContextListener(RouteEvaluateActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context component) {
    activity.injectIfNeeded();
  }
}
