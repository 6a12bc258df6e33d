/*
 * Forwards the end of an Android animation to the endCallback Command held by a
 * RoutePrepareEvaluateFragment; start and repeat events do nothing.
 */
package com.belmevex.mytest.fragment.route;

import android.view.animation.Animation;

import app.callback2.Command;

class AnimationEndListener implements Animation.AnimationListener {
  public final RoutePrepareEvaluateFragment fragment;
  public AnimationEndListener(final RoutePrepareEvaluateFragment fragment) {
    this.fragment = fragment;
  }
  @Override
  public final void onAnimationStart(final Animation animation) {}
  @Override
  public final void onAnimationEnd(final Animation animation) {
    // The field is read when the animation ends, so a callback assigned mid-animation still runs;
    // null means nothing to do.
    Command cmd = fragment.endCallback;
    if(cmd != null) cmd.execute();
  }
  @Override
  public final void onAnimationRepeat(final Animation animation) {}
}
