/*
 * Adapts TheoryFlashcardActivity to two listener interfaces. As a Command, type chooses the
 * action: 0 clears isBusy, and any other value runs onFlashcardAction. As an IndexListener, it
 * stores each reported index in currentIndex.
 */
package com.belmevex.mytest.activity.theory;

import app.callback2.Command;
import app.callback2.IndexListener;

public final class TheoryFlashcardCallback implements Command, IndexListener {

   public final int type;
   public final TheoryFlashcardActivity activity;

   public TheoryFlashcardCallback(TheoryFlashcardActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public void execute() {
       switch (type) {
           case 0: activity.isBusy = false; break;
           default: {
               // Types 1, 2 and any other non-zero value all reach this branch.
               TheoryFlashcardActivity.onFlashcardAction(this.activity);
               break;
           }
       }
   }

   @Override
   public void onIndex(int index) {
      this.activity.currentIndex = index;
   }
}
