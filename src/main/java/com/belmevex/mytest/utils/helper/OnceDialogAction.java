/*
 * Command that reports a choice to a MainActivityCallback at most once per flag array and then
 * dismisses the dialog: kind 0 reports false and any other kind reports true.
 */
package com.belmevex.mytest.utils.helper;

import androidx.appcompat.app.AlertDialog;

import app.callback2.Command;
import com.belmevex.mytest.activity.MainActivityCallback;

public final class OnceDialogAction implements Command {
   public final int kind;
   public final boolean[] flags;
   public final MainActivityCallback callback;
   public final AlertDialog dialog;

   public OnceDialogAction(boolean[] flags, MainActivityCallback callback, AlertDialog dialog, int kind) {
      this.kind = kind;
      this.flags = flags;
      this.callback = callback;
      this.dialog = dialog;
   }

   @Override
   public final void execute() {
      switch(this.kind) {
      case 0: {
         boolean[] flags = this.flags;
         // flags[0] is set before the callback runs, so if several actions share one array, only
         // the first to execute reports and dismisses; later runs do nothing.
         if (!flags[0]) {
            flags[0] = true;
            this.callback.onEnabled(false);
            this.dialog.dismiss();
         }
         return;
      }
      default: {
         boolean[] flags = this.flags;
         if (!flags[0]) {
            flags[0] = true;
            this.callback.onEnabled(true);
            this.dialog.dismiss();
         }
         return;
      }
      }
   }
}
