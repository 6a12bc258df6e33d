/*
 * Registers the result screen for the context-available callback; when it fires, the stored
 * activity calls injectIfNeeded and the context argument is not used.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import contextaware.ContextAvailableListener;

class ResultOnlineTestBackCallback implements ContextAvailableListener {
   public final ResultOnlineTestActivity activity;

   public ResultOnlineTestBackCallback(ResultOnlineTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context activity) {
      this.activity.injectIfNeeded();
   }
}
