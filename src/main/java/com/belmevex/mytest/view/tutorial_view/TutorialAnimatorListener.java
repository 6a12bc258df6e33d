/*
 * Animator listener for the tutorial views that overrides only the end-of-animation callback and
 * has no fields.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TutorialAnimatorListener extends AnimatorListenerAdapter {

  @Override
  public final void onAnimationEnd(Animator animation) {
    throw null;
  }
}
