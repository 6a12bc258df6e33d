/*
 * Injects TheoryFlashcardActivity through the Hilt-generated component. The isClosing flag allows
 * only one injection.
 */
package com.belmevex.mytest.activity.theory;

import com.belmevex.mytest.activity.BaseActivity;

abstract class TheoryFlashcardBase extends BaseActivity {

   public boolean isClosing;

   public TheoryFlashcardBase() {

   }

   @Override
   public final void injectIfNeeded() {
      if(!isClosing) {
         // The flag is set before the inject call, so any later call returns without injecting.
         isClosing = true;
         ((TheoryFlashcardInjector) generatedComponent()).inject((TheoryFlashcardActivity) this);
      }
   }
}
