/*
 * Command run when a footer is closed. With id 0 it treats the view as a RowView and reports index
 * 0 to its listener; with any other id it treats the view as a NoteCustomizeView and sends
 * TextStyle.DONE.
 */
package com.belmevex.mytest.view.take_note;

import android.widget.RelativeLayout;

import app.callback2.Command;
import editor.TextStyle;

public final class CompleteAction implements Command {
   public final int id_view;
   public final RelativeLayout view;

   public CompleteAction(RelativeLayout view, int id) {
      this.id_view = id;
      this.view = view;
   }

   @Override
   public final void execute() {
      RelativeLayout target = this.view;
      switch (this.id_view) {
         case 0:
            // A view that is not a RowView throws ClassCastException here; in both branches a null
            // listener means nothing is reported.
            RowView instance = (RowView) target;
            if (instance.listener != null) {
               instance.listener.onIndexChange(0);
            }
            break;
         default:
            NoteCustomizeView noteView = (NoteCustomizeView) target;
            if (noteView.listener != null) {
               noteView.listener.onData(TextStyle.DONE);
            }
      }
   }
}
