/*
 * Connects the exam screen to the context-available callback: when a context appears, it calls
 * injectIfNeeded on the stored activity and ignores the context argument.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import contextaware.ContextAvailableListener;

class TestOnlineExamBackCallback implements ContextAvailableListener {
   public final TestOnlineExamActivity activity;

   public TestOnlineExamBackCallback(TestOnlineExamActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(android.content.Context activity) {
      this.activity.injectIfNeeded();
   }
}
