/*
 * Forwards the context-available callback to injectIfNeeded, so the activity is injected once a
 * context exists; the started flag prevents a second injection.
 */
package com.belmevex.mytest.mvvm.view.activity.event;

import android.content.Context;

 class RecapContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
   public final RecapActivity activity;
  public RecapContextListener(RecapActivity activity) {
    this.activity = activity;
  }
  @Override
  public final void onContextAvailable(Context context) {
    activity.injectIfNeeded();
  }

}
