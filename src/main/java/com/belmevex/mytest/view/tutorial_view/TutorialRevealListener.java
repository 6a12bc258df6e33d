/*
 * Starts a tutorial's circular reveal after its first layout pass, when its width and height are
 * known.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.animation.Animator;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;

class TutorialRevealListener implements ViewTreeObserver.OnGlobalLayoutListener {

  public final TutorialView tutorialView;

  public TutorialRevealListener(TutorialView tutorialView) {
    this.tutorialView = tutorialView;
  }

  @Override
  public final void onGlobalLayout() {
    TutorialView tutorial = this.tutorialView;
    // The listener is removed at once, so the reveal runs only after the first layout pass and not
    // after later ones.
    tutorial.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    // The end radius is the view's diagonal, which reaches every corner from any center; a
    // 1080x1920 view gives 2202.
    int hypot = (int) Math.hypot((double) tutorial.getWidth(), (double) tutorial.getHeight());
    View view = tutorial.anchorView;
    // The circle starts at half the anchor view's width, or at 0 when there is no anchor.
    int width = view != null ? view.getWidth() / 2 : 0;
    Animator animator = ViewAnimationUtils.createCircularReveal(tutorial, tutorial.revealX, tutorial.revealY, width, hypot);
    animator.setDuration((long) tutorial.revealDuration);
    animator.setInterpolator(AnimationUtils.loadInterpolator(tutorial.activity, android.R.interpolator.accelerate_cubic));
    animator.start();
  }
}
