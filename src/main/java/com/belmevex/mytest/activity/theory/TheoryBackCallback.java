/*
 * Runs TheoryFlashcardActivity's injection hook once the activity's context is available:
 * onContextAvailable calls injectIfNeeded on the held activity.
 */
package com.belmevex.mytest.activity.theory;

import android.content.Context;

/**
 * onContextAvailable forwards to injectIfNeeded, which injects at most once.
 */
class TheoryBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {

   public final TheoryFlashcardActivity activity;

   public TheoryBackCallback(TheoryFlashcardActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onContextAvailable(Context context) {
      this.activity.injectIfNeeded();
   }
}
