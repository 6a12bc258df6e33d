/*
 * Serves a TutorialView in two roles. As a TutorialPositionListener, it styles the built-in
 * tutorial text view from the tutorial's text settings. As a Command, its execute closes the
 * tutorial with dismiss(false).
 */
package com.belmevex.mytest.view.tutorial_view;

import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.callback2.Command;
import com.belmevex.mytest.R;

public final class TutorialTextBinder implements TutorialPositionListener, Command {

  public final TutorialView tutorialView;

  public TutorialTextBinder(TutorialView tutorialView) {
    this.tutorialView = tutorialView;
  }

  @Override
  public void layoutText(View view, int viewCenterX, int viewCenterY, int radius, int offset) {
    TutorialView tutorial = this.tutorialView;
    tutorial.getClass();
    TextView textView = (TextView) view.findViewById(R.id.tutorial_text_binder_text_view);
    // The single-argument setTextAppearance exists only from API 23; older versions need the form
    // that takes a context.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      textView.setTextAppearance(tutorial.textStyle);
    } else {
      textView.setTextAppearance(tutorial.activity, tutorial.textStyle);
    }
    // A textSize of -1 means no size was set, so the text appearance's size stays.
    if (tutorial.textSize != -1) {
      textView.setTextSize(tutorial.textSizeUnit, (float) tutorial.textSize);
    }
    textView.setGravity(tutorial.textGravity);
    // Adds a top margin equal to the status bar's height; the cast requires the text view's parent
    // to be a RelativeLayout.
    if (tutorial.applyStatusBarMargin) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
      layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(tutorial.getContext()), 0, 0);
    }
    textView.setText(null);
  }

  @Override
  public void execute() {
    TutorialView tutorial = this.tutorialView;
    tutorial.dismiss(false);
  }
}
