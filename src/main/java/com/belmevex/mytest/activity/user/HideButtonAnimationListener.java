package com.belmevex.mytest.activity.user;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides btn_cancel when the animation ends; host.target must be set by then. Start and repeat do
 * nothing.
 */
class HideButtonAnimationListener implements Animation.AnimationListener {
  public final TutorialPageListener host;

  public HideButtonAnimationListener(TutorialPageListener host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    this.host.target.btn_cancel.setVisibility(View.GONE);
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
  }
}
