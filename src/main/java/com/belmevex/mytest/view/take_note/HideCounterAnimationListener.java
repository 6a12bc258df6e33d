/*
 * Handles the end of the counter footer's exit animation: it sets the CounterView GONE and then
 * runs the CounterTask, so the report follows the hide; start and repeat events are ignored.
 */
package com.belmevex.mytest.view.take_note;

import android.view.View;
import android.view.animation.Animation;

class HideCounterAnimationListener implements Animation.AnimationListener {
   public final CounterView view;
   public final CounterTask action;

   public HideCounterAnimationListener(CounterView view, CounterTask action) {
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
