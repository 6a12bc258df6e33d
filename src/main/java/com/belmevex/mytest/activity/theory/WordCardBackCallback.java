package com.belmevex.mytest.activity.theory;

import androidx.activity.r_2;

/**
 * When a is called, forwards to injectIfNeeded on WordCardActivity, which injects at most once.
 */
class WordCardBackCallback implements b.f_2 {

   public final WordCardActivity activity;

   public WordCardBackCallback(WordCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void a(r_2 context) {
      this.activity.injectIfNeeded();
   }
}
