/*
 * Finishes a tutorial's exit animation. When the animation ends, the tutorial drops its overlay
 * reference, removes itself from its parent and tells its dismiss listener which way it ended.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class TutorialDismissAnimatorListener extends AnimatorListenerAdapter {

  /**
   * True makes the listener receive onDismiss; false makes it receive onClose.
   */
  public final boolean dismissing;
  public final TutorialView tutorial;

  public TutorialDismissAnimatorListener(TutorialView tutorialView, boolean dismissing) {
    super();
    this.tutorial = tutorialView;
    this.dismissing = dismissing;
  }

  @Override
  public final void onAnimationEnd(Animator animator) {
    TutorialView tutorial = this.tutorial;
    if (tutorial.overlay != null) {
      tutorial.overlay = null;
    }
    // The view is removed before the listener runs, so the listener sees the tutorial already
    // detached.
    tutorial.parent.removeView(tutorial);
    TutorialDismissListener listener = tutorial.dismissListener;
    if (listener != null) {
      if (this.dismissing) {
        listener.onDismiss();
      } else {
        listener.onClose();
      }
    }
  }
}
