/*
 * Hooks the result detail screen into the context-available callback, so the activity runs its
 * one-time injection as soon as a context exists; the context argument is unused.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import contextaware.ContextAvailableListener;

class ResultDetailOnlineTestBackCallback implements ContextAvailableListener {
   public final ResultDetailOnlineTestActivity activity;

   public ResultDetailOnlineTestBackCallback(ResultDetailOnlineTestActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context activity) {
      this.activity.injectIfNeeded();
   }
}
