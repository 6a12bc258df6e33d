/*
 * Animator update listener that routes each frame by kind: kind 0 resizes a view's height, kind 1
 * forwards to CircularProgressBar and any other kind forwards to CircularProgressBar2.
 */
package com.belmevex.mytest.utils.helper;

import android.animation.ValueAnimator;
import android.view.View;

import com.belmevex.mytest.view.CircularProgressBar;
import com.belmevex.mytest.view.CircularProgressBar2;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final View view;

   public ProgressAnimatorListener(int kind, View view) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0: {
         View view = this.view;
         // The animator must yield Integer values; for example, ofInt(0, 300) at its midpoint sets
         // the height to 150 px.
         view.getLayoutParams().height = (Integer)animator.getAnimatedValue();
         // requestLayout is needed because editing LayoutParams alone does not re-measure the
         // view.
         view.requestLayout();
         return;
      }
      case 1:
         CircularProgressBar.dispatchAnimationUpdate((CircularProgressBar)this.view, animator);
         return;
      default:
         CircularProgressBar2.dispatchAnimationUpdate((CircularProgressBar2)this.view, animator);
         return;
      }
   }
}
