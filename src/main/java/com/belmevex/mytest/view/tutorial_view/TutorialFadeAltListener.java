/*
 * View-animation listener that leaves start and repeat empty and gives only the end callback a
 * body; it keeps no state.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.view.animation.Animation;

class TutorialFadeAltListener implements Animation.AnimationListener {
  @Override
  public final void onAnimationStart(Animation animation) {
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    throw null;
  }

  @Override
  public final void onAnimationRepeat(Animation animation) {

  }
}
