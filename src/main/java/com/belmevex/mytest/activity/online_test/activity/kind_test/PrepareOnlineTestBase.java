/*
 * Base of the prepare screen that does member injection on the first request only. isBound is set
 * before the component and the activity are cast to their concrete types, so later calls return at
 * once.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.activity.BaseActivity;

abstract class PrepareOnlineTestBase extends BaseActivity {
   public boolean isBound;

   public PrepareOnlineTestBase() {
   }

   // Runs the Hilt member injection only once
   @Override
   public final void injectIfNeeded() {
      if (!this.isBound) {
         this.isBound = true;
         ((PrepareOnlineTestInjector)this.generatedComponent()).injectPrepareOnlineTestActivity((PrepareOnlineTestActivity)this);
      }
   }
}
