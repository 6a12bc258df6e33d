/*
 * Injects ResultAdviseActivity's dependencies once; the started flag turns every later call to
 * injectIfNeeded into a no-op.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import com.belmevex.mytest.activity.BaseActivity;

abstract class BaseResultAdviseActivity extends BaseActivity {
  @Override
  public final void injectIfNeeded() {
    if (!started) {
      started = true;
      ((ResultAdviseInjector) generatedComponent()).injectResultAdviseActivity((ResultAdviseActivity) this);
    }
  }

  public boolean started;
}
