/*
 * Click handler for a TutorialView whose action is chosen by an integer type fixed at
 * construction.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

public final class TutorialClickListener implements View.OnClickListener {
  public final int type;

  public final TutorialView tutorialView;

  public TutorialClickListener(TutorialView tutorialView, int type) {
    this.type = type;
    this.tutorialView = tutorialView;
  }

  @Override
  public final void onClick(View view) {
    TutorialView tutorial = this.tutorialView;
    // Type 0 calls AnimationHelper.animateClick with factor 0.96f and a TutorialTextBinder, whose
    // execute calls dismiss(false). Every other type, such as the 1 set by TutorialShowRunnable,
    // calls dismiss(true) at once.
    switch (this.type) {
      case 0:
        tutorial.getClass();
        AnimationHelper.animateClick(view, new TutorialTextBinder(tutorial), 0.96f);
        return;
      default:
        tutorial.dismiss(true);
        return;
    }
  }
}
