/*
 * Command that sets a PurchaseActionListener's case index by kind: kind 0 sets index 1 and any
 * other kind sets index 0. A null target makes execute do nothing.
 */
package com.belmevex.mytest.utils.helper;

import app.callback2.Command;
import com.belmevex.mytest.activity.PurchaseActionListener;

public final class ActivityCallAction implements Command {
   public final int kind;
   public final PurchaseActionListener target;

   public ActivityCallAction(PurchaseActionListener target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0: {
         PurchaseActionListener target = this.target;
         if (target != null) {
            target.setCaseIndex(1);
         }
         return;
      }
      default: {
         PurchaseActionListener target = this.target;
         if (target != null) {
            target.setCaseIndex(0);
         }
         return;
      }
      }
   }
}
