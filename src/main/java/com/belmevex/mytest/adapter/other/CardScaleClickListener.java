/*
 * Scales the clicked view to 0.96 and then hands the word review to a WordActionCommand on the
 * same adapter. Mode 0 sends action code 1 and every other mode sends code 0, so the mode and the
 * command code run opposite.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.data.word_review.WordReviewObject;
import com.belmevex.mytest.utils.other.AnimationHelper;

public final class CardScaleClickListener
  implements View.OnClickListener
{
  public final int mode;
  public final WordsCardAdapter adapter;
  public final WordReviewObject wordReview;
  
  public CardScaleClickListener(WordsCardAdapter adapter, WordReviewObject wordReviewObject, int mode) {
    this.mode = mode;
    this.adapter = adapter;
    wordReview = wordReviewObject;
  }
  
  @Override
  public final void onClick(View v) {
    // The branches differ only in the code passed; WordActionCommand alone decides what each code
    // does.
    switch(mode) {
      case 0:
        final WordsCardAdapter adapter = this.adapter;
        AnimationHelper.animateScale(v, new WordActionCommand(adapter, wordReview, 1), 0.96f);
        return;
      default:
        final WordsCardAdapter cardAdapter = this.adapter;
        AnimationHelper.animateScale(v, new WordActionCommand(cardAdapter, wordReview, 0), 0.96f);
        return;
    }
  }
}
