/*
 * Routes clicks from the counter footer and the note customization footer to commands, chosen by
 * the id given at construction. Ids 0 to 4 cast the held view to CounterView and build a
 * CounterTask: id 0 hides the view with an exit animation before reporting, and ids 1 to 4 run the
 * task through AnimationHelper.animateClick with 0.98F. Any other id casts to NoteCustomizeView
 * and runs a CompleteAction, after the same exit animation when a context exists.
 */
package com.belmevex.mytest.view.take_note;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class ClickDispatcher implements View.OnClickListener {
   /**
    * Selects the branch in onClick; it must match the concrete type of view, or the cast there
    * throws ClassCastException.
    */
   public final int id_view;
   public final RelativeLayout view;

   public ClickDispatcher(RelativeLayout view, int id) {
      this.id_view = id;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      RelativeLayout view = this.view;

      switch (this.id_view) {
         case 0: {
            // Hide the counter with an exit animation, then report the values
            CounterView counterView = (CounterView) view;
            CounterTask commandSave = new CounterTask(counterView, 3);
            Context context = counterView.context;
            // Without a context the animation cannot be loaded, so the values are reported at once
            // and the view is not hidden.
            if (context == null) {
               commandSave.execute();
            } else {
               Animation anim = AnimationUtils.loadAnimation(context, R.anim.exit_down);
               // The listener sets the view GONE and only then runs the task, so the report comes
               // after the animation ends.
               anim.setAnimationListener(new HideCounterAnimationListener(counterView, commandSave));
               counterView.startAnimation(anim);
            }
            return;
         }
         case 1: {
            CounterView counterView = (CounterView) view;
            // Id 1 maps to task 2, which increments secondCount.
            AnimationHelper.animateClick(clicked, new CounterTask(counterView, 2), 0.98F);
            return;
         }
         case 2: {
            CounterView counterView = (CounterView) view;
            // Id 2 maps to task 1, which increments firstCount.
            AnimationHelper.animateClick(clicked, new CounterTask(counterView, 1), 0.98F);
            return;
         }
         case 3: {
            CounterView counterView = (CounterView) view;
            // Id 3 maps to task 4, which lands in CounterTask's default branch and lowers
            // secondCount, but not below 0.
            AnimationHelper.animateClick(clicked, new CounterTask(counterView, 4), 0.98F);
            return;
         }
         case 4: {
            CounterView counterView = (CounterView) view;
            // Id 4 maps to task 0, which lowers firstCount, but not below 0.
            AnimationHelper.animateClick(clicked, new CounterTask(counterView, 0), 0.98F);
            return;
         }
         default: {
            // Any id other than 0 to 4 lands here, so the held view must be a NoteCustomizeView.
            NoteCustomizeView noteCustomizeView = (NoteCustomizeView) view;
            // CompleteAction with a non-zero id sends TextStyle.DONE to the
            // NoteCustomizeView listener.
            CompleteAction commandSave = new CompleteAction(noteCustomizeView, 1);
            Context context2 = noteCustomizeView.context;
            // Same fallback as the counter: with no context, DONE is sent right away and the
            // footer is not hidden here.
            if (context2 == null) {
               commandSave.execute();
            } else {
               Animation anim = AnimationUtils.loadAnimation(context2, R.anim.exit_down);
               anim.setAnimationListener(new HideFooterAnimationListener(noteCustomizeView, commandSave));
               noteCustomizeView.startAnimation(anim);
            }
            return;
         }
      }
   }
}
