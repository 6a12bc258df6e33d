/*
 * Flips the view_flipper of the holder given at construction on each click, ignoring which view
 * was clicked, so one listener always flips the same card.
 */
package com.belmevex.mytest.adapter.other;

import android.view.View;

import com.belmevex.mytest.utils.animation.FlipAnimationUtils;

public final class FlipClickListener implements View.OnClickListener
{
  public final int mode;
  public final WordsCardAdapter.ViewHolder holder;
  
  public FlipClickListener(WordsCardAdapter.ViewHolder holder, int mode) {
    this.mode = mode;
    this.holder = holder;
  }
  
  @Override
  public final void onClick(View v) {
    FlipAnimationUtils.animateFlip(this.holder.view_flipper);
  }
}
