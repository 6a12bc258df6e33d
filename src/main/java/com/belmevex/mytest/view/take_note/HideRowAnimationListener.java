/*
 * When the row's exit animation ends, sets the RowView GONE and only then runs its CompleteAction,
 * which with id 0 reports onIndexChange(0); start and repeat events are ignored.
 */
package com.belmevex.mytest.view.take_note;

import android.view.View;
import android.view.animation.Animation;

class HideRowAnimationListener implements Animation.AnimationListener {
   public final RowView view;
   public final CompleteAction action;

   public HideRowAnimationListener(RowView view, CompleteAction action) {
      this.view = view;
      this.action = action;
   }

   @Override
   public final void onAnimationEnd(Animation animation) {
      this.view.setVisibility(View.GONE);
      this.action.execute();
   }

   @Override
   public final void onAnimationRepeat(Animation animation) {
   }

   @Override
   public final void onAnimationStart(Animation animation) {
   }
}
