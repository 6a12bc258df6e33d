/*
 * Base of the result detail screen that guards member injection with isBound. The flag is set
 * before the casts and the component call, so every call after the first returns without
 * injecting.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.activity.BaseActivity;

abstract class ResultDetailOnlineTestBase extends BaseActivity {
   public boolean isBound;

   public ResultDetailOnlineTestBase() {
   }

   // Runs the Hilt member injection only once
   @Override
   public final void injectIfNeeded() {
      if (!this.isBound) {
         this.isBound = true;
         ((ResultDetailInjector)this.generatedComponent()).injectResultDetailOnlineTestActivity((ResultDetailOnlineTestActivity)this);
      }
   }
}
