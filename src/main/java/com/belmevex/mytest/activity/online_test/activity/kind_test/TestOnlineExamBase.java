/*
 * Base of the exam screen that injects members on the first call only. isBound is set before the
 * component and the activity are cast to their concrete types, so every later call returns
 * immediately.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import com.belmevex.mytest.activity.BaseActivity;

abstract class TestOnlineExamBase extends BaseActivity {
   public boolean isBound;

   public TestOnlineExamBase() {
   }

   // Runs the Hilt member injection only once
   @Override
   public final void injectIfNeeded() {
      if (!this.isBound) {
         this.isBound = true;
         ((TestOnlineExamInjector)this.generatedComponent()).inject((TestOnlineExamActivity)this);
      }
   }
}
