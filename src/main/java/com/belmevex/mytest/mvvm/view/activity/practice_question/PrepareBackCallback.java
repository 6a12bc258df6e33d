package com.belmevex.mytest.mvvm.view.activity.practice_question;

import androidx.activity.r_2;

// Runs the activity's injection once its context is available
class PrepareBackCallback implements b.f_2 {
  public final PrepareActivity activity;

  public PrepareBackCallback(PrepareActivity activity) {
    this.activity = activity;
  }

  /**
   * Runs when the context becomes available. injectIfNeeded makes repeat calls do nothing.
   */
  @Override
  public final void a(r_2 source) {

    activity.injectIfNeeded();
  }
}
