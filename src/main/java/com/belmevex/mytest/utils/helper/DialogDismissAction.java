/*
 * Command that dismisses the stored dialog; both branches call dismiss, so the kind value does not
 * change the outcome.
 */
package com.belmevex.mytest.utils.helper;

import androidx.appcompat.app.AlertDialog;

import app.callback2.Command;

public final class DialogDismissAction implements Command {
   public final int kind;
   public final AlertDialog dialog;

   public DialogDismissAction(AlertDialog dialog, int kind) {
      this.kind = kind;
      this.dialog = dialog;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0:
         this.dialog.dismiss();
         return;
      default:
         this.dialog.dismiss();
         return;
      }
   }
}
