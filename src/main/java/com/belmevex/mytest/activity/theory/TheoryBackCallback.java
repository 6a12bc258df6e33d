package com.belmevex.mytest.activity.theory;

import androidx.activity.r_2;

/**
 * When a is called, forwards to injectIfNeeded, which injects at most once.
 */
class TheoryBackCallback implements b.f_2 {

   public final TheoryFlashcardActivity activity;

   public TheoryBackCallback(TheoryFlashcardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(r_2 context) {
      this.activity.injectIfNeeded();
   }
}
