/*
 * Base for RouteEvaluateActivity. injectIfNeeded casts the generated component to
 * RouteEvaluateInjector and injects the activity, setting injected26 before the injection call.
 */
package com.belmevex.mytest.activity.route;

import com.belmevex.mytest.activity.BaseActivity;

abstract class RouteEvaluateHiltBase extends BaseActivity {
  public boolean injected26;

  // Injects the activity's dependencies only once.
  @Override
  public final void injectIfNeeded() {
    if (!this.injected26) {
      this.injected26 = true;
      RouteEvaluateInjector component = (RouteEvaluateInjector) generatedComponent();
      component.inject((RouteEvaluateActivity) this);
    }
  }

  public RouteEvaluateHiltBase() {}
}
