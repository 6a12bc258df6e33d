/*
 * Base for RouteEntranceActivity. injectIfNeeded casts the generated component to
 * RouteEntranceInjector and injects the activity, setting injected25 before the injection call.
 */
package com.belmevex.mytest.activity.route;

import com.belmevex.mytest.activity.BaseActivity;

abstract class RouteEntranceHiltBase extends BaseActivity {
  public boolean injected25;

  // Injects the activity's dependencies only once.
  @Override
  public final void injectIfNeeded() {
    if (!this.injected25) {
      this.injected25 = true;
      RouteEntranceInjector component = (RouteEntranceInjector) generatedComponent();
      component.inject((RouteEntranceActivity) this);
    }
  }

  public RouteEntranceHiltBase() {}
}
