/*
 * Puts a TutorialView on screen. It checks that the activity is still running and that the parent
 * holds no view with the tutorial tag. It then adds the tutorial at full size, builds a
 * TutorialOverlayView from the tutorial's settings, sets the content layout and queues the
 * circular reveal for the next layout pass. It ends by writing a flag to the tutorial's
 * SharedPreferences.
 */
package com.belmevex.mytest.view.tutorial_view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.belmevex.mytest.R;

public final class TutorialShowRunnable implements Runnable {
  public final TutorialView tutorialView;

  public TutorialShowRunnable(TutorialView tutorialView) {
    this.tutorialView = tutorialView;
  }

  @Override
  public final void run() {
    TutorialView tutorial = this.tutorialView;
    Activity activity = tutorial.activity;
    // Nothing happens when the activity is missing or finishing.
    if (activity != null && !activity.isFinishing()) {
      // The tag check allows only one tutorial per parent; when one is already shown, this run
      // only makes this tutorial clickable.
      boolean equals = ((TutorialView) tutorial.parent.findViewWithTag("ShowCaseViewTag")) == null;
      tutorial.setClickable(true);
      if (equals) {
        tutorial.setTag("ShowCaseViewTag");
        if (tutorial.dismissible) {
          // Type 1 makes any tap on the tutorial call dismiss(true).
          tutorial.setOnClickListener(new TutorialClickListener(tutorial, 1));
        }
        // The tutorial covers the whole parent.
        tutorial.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        tutorial.parent.addView(tutorial);
        TutorialOverlayView spotlightOverlayView = new TutorialOverlayView(activity);
        tutorial.overlay = spotlightOverlayView;
        spotlightOverlayView.maxPulseRadius = tutorial.maxPulseRadius;
        spotlightOverlayView.pulseStep = tutorial.pulseStep;
        TutorialTarget target = tutorial.target;
        // With a visible target, the reveal is centered on it; otherwise revealX and revealY keep
        // their earlier values.
        if (target.visible) {
          tutorial.revealX = target.centerX;
          tutorial.revealY = target.centerY;
        }
        int backgroundColor = tutorial.backgroundColor;
        spotlightOverlayView.backgroundColor = backgroundColor;
        spotlightOverlayView.scale = 1.0;
        spotlightOverlayView.target = target;
        boolean animated = tutorial.animated;
        spotlightOverlayView.animated = animated;
        // Animated overlays start their pulse at 20. Static ones start at 0, so the hole is the
        // target's own size plus, for circles, its padding.
        spotlightOverlayView.pulseRadius = animated ? 20 : 0;
        spotlightOverlayView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        tutorial.addView(tutorial.overlay);
        int layoutRes = tutorial.layoutRes;
        // A layoutRes of 0 selects the built-in layout bound by a TutorialTextBinder; any other
        // value uses the tutorial's own action with that layout.
        if (layoutRes == 0) {
          tutorial.setContent(R.layout.layout_tutorial_show_runnable, new TutorialTextBinder(tutorial));
        } else {
          tutorial.setContent(layoutRes, tutorial.action);
        }
        // The reveal waits for layout because the tutorial has no size until it has been measured.
        tutorial.getViewTreeObserver().addOnGlobalLayoutListener(new TutorialRevealListener(tutorial));
        SharedPreferences.Editor edit = tutorial.prefs.edit();
        edit.putBoolean(null, true);
        edit.apply();
      }
    }
  }
}
