/*
 * Hands a click on its view to the held WordReviewActivity's action method, passing along the view
 * that was clicked.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import binding.ViewClickListener;

public final class VocabClickListener extends ViewClickListener {
  public final WordReviewActivity activity;

  public VocabClickListener(WordReviewActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.action(view);
  }
}
