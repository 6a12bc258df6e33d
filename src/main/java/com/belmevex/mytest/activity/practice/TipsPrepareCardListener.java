/*
 * Card stack listener for TipsPrepareActivity. A right swipe marks the card as remembered and a
 * left swipe marks it for review. When the card leaves the stack, the counters, the progress bar
 * and the end-of-round view are updated. onCardDisappeared reads the isFinished flag that
 * onCardSwiped last set.
 */
package com.belmevex.mytest.activity.practice;

import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;

class TipsPrepareCardListener implements com.yuyakaido.android.cardstackview.CardStackListener {
    public final TipsPrepareActivity activity;

    public TipsPrepareCardListener(TipsPrepareActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCardAppeared(int position) {
    }

    @Override
    public final void onCardDisappeared(int position) {
        TipsPrepareActivity activity = this.activity;
        // currentIndex holds the number of cards loaded, and with zero cards nothing is updated.
        if (activity.currentIndex != 0) {
            if (activity.isFinished) {
                activity.tv_remember.setText(String.valueOf(++activity.reviewedCount));
                int total = activity.currentIndex;
                // The progress is the percent of cards remembered, using integer division. For
                // example, 3 of 8 gives 300 / 8 = 37.
                int progress = total == 0 ? 0 : activity.reviewedCount * 100 / total;
                // Animated progress is used from API 24 (N) on, and older devices set the value
                // directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ViewUtils.setProgressAnimated(activity.progressBar, progress);
                } else {
                    activity.progressBar.setProgress(progress);
                }

                // Every card has been remembered: show the result and the refresh button
                if (activity.reviewedCount == activity.currentIndex) {
                    activity.card_stack_view.setVisibility(View.GONE);
                    activity.tv_great_job.setVisibility(View.VISIBLE);
                    activity.tv_great_job.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_tv_great_job));
                    activity.btn_refresh.setVisibility(View.VISIBLE);
                    activity.btn_refresh.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.anim_btn_refresh));
                    // The refresh button's listener, in mode 0, later runs setupCardStack on this
                    // activity.
                    activity.btn_refresh.setOnClickListener(new PracticeClickListener(this, 0));
                }
            } else {
                // A left swipe raises the review count. If an adapter exists, a
                // PracticeUpgradeRunnable with this card's position and mode 2 is posted to the
                // card view, so it runs after the current callback returns.
                activity.tv_review.setText(String.valueOf(++activity.swipedCount));
                if (activity.adapter != null) {
                    activity.card_stack_view.post(new PracticeUpgradeRunnable(this, position, 2));
                }
            }
        }

    }

    @Override
    public final void onCardRewound() {
    }

    @Override
    public final void onCardSwiped(com.yuyakaido.android.cardstackview.Direction direction) {
        // Directions other than Left and Right leave isFinished as it was.
        if (direction == com.yuyakaido.android.cardstackview.Direction.Left) {
            this.activity.isFinished = false;
        } else if (direction == com.yuyakaido.android.cardstackview.Direction.Right) {
            this.activity.isFinished = true;
        }

    }
}
