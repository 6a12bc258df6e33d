/*
 * Handles the end of the note customization footer's exit animation: it sets the NoteCustomizeView
 * GONE and then runs its CompleteAction, which sends TextStyle.DONE for the non-zero id
 * ClickDispatcher uses. Start and repeat events do nothing.
 */
package com.belmevex.mytest.view.take_note;

import android.view.View;
import android.view.animation.Animation;

class HideFooterAnimationListener implements Animation.AnimationListener {
   public final NoteCustomizeView view;
   public final CompleteAction action;

   public HideFooterAnimationListener(NoteCustomizeView noteCustomizeView, CompleteAction action) {
      this.view = noteCustomizeView;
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
