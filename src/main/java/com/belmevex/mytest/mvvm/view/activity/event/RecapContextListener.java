package com.belmevex.mytest.mvvm.view.activity.event;

import androidx.activity.r_2;

 /**
  * Runs injection when the activity's context becomes available.
  */
 class RecapContextListener implements b.f_2 {
   public final RecapActivity activity;
  public RecapContextListener(RecapActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void a(r_2 context) {
    activity.injectIfNeeded();
  }

}
