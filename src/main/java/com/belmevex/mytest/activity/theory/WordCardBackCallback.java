package com.belmevex.mytest.activity.theory;

import android.content.Context;

/**
 * onContextAvailable forwards to injectIfNeeded on WordCardActivity, which injects at most once.
 */
class WordCardBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

   public final WordCardActivity activity;

   public WordCardBackCallback(WordCardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNeeded();
   }
}
