/*
 * Click handler for RowView buttons, keyed by an id fixed at construction. Id 0 closes the row: it
 * plays exit_down and, through HideRowAnimationListener, sets the row GONE before a CompleteAction
 * reports index 0. Ids 1 to 4 report their own id through onIndexChange, and every other id
 * reports 5.
 */
package com.belmevex.mytest.view.take_note;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;

public final class ToggleClickListener implements View.OnClickListener {
   public final int id_view;
   public final RowView view;

   public ToggleClickListener(RowView view, int id) {
      this.id_view = id;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      RowView view = this.view;

      switch (this.id_view) {
         case 0: {
            // Hide the row with an exit animation, then report index 0
            CompleteAction commandComplete = new CompleteAction(view, 0);
            Context context = view.context;
            // No context means no animation: the report runs at once and the row is not hidden.
            if (context == null) {
               commandComplete.execute();
            } else {
               Animation anim = AnimationUtils.loadAnimation(context, R.anim.exit_down);
               anim.setAnimationListener(new HideRowAnimationListener(view, commandComplete));
               view.startAnimation(anim);
            }
            return;
         }
         case 1:
            // Each reporting case is skipped when the listener is null.
            if (view.listener != null) {
               view.listener.onIndexChange(1);
            }
            return;
         case 2:
            if (view.listener != null) {
               view.listener.onIndexChange(2);
            }
            return;
         case 3:
            if (view.listener != null) {
               view.listener.onIndexChange(3);
            }
            return;
         case 4:
            if (view.listener != null) {
               view.listener.onIndexChange(4);
            }
            return;
         // The default covers 5 and any unexpected id, all reported as 5.
         default:
            if (view.listener != null) {
               view.listener.onIndexChange(5);
            }
            return;
      }
   }
}
