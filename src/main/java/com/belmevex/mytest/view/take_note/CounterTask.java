/*
 * Command that edits or reports the two counters held by a CounterView. Ids 0 and 1 lower and
 * raise firstCount, shown in viewValue1. Id 2 raises secondCount and every id outside 0 to 3
 * lowers it; secondCount is shown in viewKey1. Id 3 sends both counts to the listener.
 */
package com.belmevex.mytest.view.take_note;

import android.widget.TextView;

import app.callback2.Command;
import com.belmevex.mytest.utils.AppHelpers;

public final class CounterTask implements Command {
   public final int id_view;
   public final CounterView view;

   public CounterTask(CounterView view, int id) {
      this.id_view = id;
      this.view = view;
   }

   @Override
   public final void execute() {
      CounterView view = this.view;

      switch (this.id_view) {
         case 0: {
            // Decrements stop at 0: with firstCount already 0, nothing changes and the label is
            // not refreshed.
            if (view.firstCount > 0) {
               view.firstCount -= 1;
               TextView valueView = view.binding.viewValue1;
               AppHelpers.appendAndShow(new StringBuilder(), view.firstCount, "", valueView);
            }
            return;
         }
         case 1: {
            // Increments have no upper check; the new value is written straight back to its label.
            view.firstCount++;
            TextView valueView = view.binding.viewValue1;
            AppHelpers.appendAndShow(new StringBuilder(), view.firstCount, "", valueView);
            return;
         }
         case 2: {
            view.secondCount++;
            TextView valueView = view.binding.viewKey1;
            AppHelpers.appendAndShow(new StringBuilder(), view.secondCount, "", valueView);
            return;
         }
         case 3: {
            if (view.listener != null) {
               // The order is firstCount, then secondCount; a null listener drops the report.
               view.listener.onPairInt(view.firstCount, view.secondCount);
            }
            return;
         }
         default: {
            // Same floor as case 0: a secondCount of 1 drops to 0, and a further decrement is
            // ignored.
            if (view.secondCount > 0) {
               view.secondCount -= 1;
               TextView valueView = view.binding.viewKey1;
               AppHelpers.appendAndShow(new StringBuilder(), view.secondCount, "", valueView);
            }
            return;
         }
      }
   }
}
