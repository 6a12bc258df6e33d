/*
 * Hands the context-available signal to PrepareActivity.injectIfNeeded. PrepareActivity's
 * constructor registers it, and the backPressed flag in PrepareBaseActivity turns repeat calls
 * into no-ops.
 */
package com.belmevex.mytest.mvvm.view.activity.practice_question;

import android.content.Context;

// Runs the activity's injection once its context is available
class PrepareBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
  public final PrepareActivity activity;

  public PrepareBackCallback(PrepareActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context source) {

    activity.injectIfNeeded();
  }
}
