/*
 * Card-stack listener that keeps WordCardActivity's counters in step with swipes. The direction
 * stored by onCardSwiped is what onCardDisappeared reads to raise either the remembered or the
 * review count. When every card is remembered, the stack gives way to a finish message and a
 * refresh button.
 */
package com.belmevex.mytest.activity.theory;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;
import com.belmevex.mytest.utils.AppHelpers;

class WordCardStackListener implements CardStackListener {
    public final WordCardActivity activity;
    public WordCardStackListener(WordCardActivity activity) {
        this.activity = activity;
    }
    @Override
    public final void onCardAppeared(int position) {
        // learnedCount becomes the index of the card that appeared, which the click and selection
        // callbacks treat as the top card.
        activity.learnedCount = position;
    }

    @Override
    public final void onCardDisappeared(int position) {
        WordCardActivity activity = this.activity;

        // isLoading holds the last direction passed to onCardSwiped. Right counts the card as
        // remembered; Left sends it to review.
        if (activity.isLoading) {
            AppHelpers.appendAndShow(new StringBuilder(), ++activity.rememberCount, "", activity.tvRemember);
            // Integer percentage of cardTotal: 3 remembered out of 8 gives 300 / 8 = 37.
            activity.progressBar.setProgress((activity.rememberCount * 100) / activity.cardTotal);
        } else {
            AppHelpers.appendAndShow(new StringBuilder(), ++activity.reviewCount, "", activity.tvReview);
            // A card sent to review is copied to the end of the list so it comes around again;
            // cardTotal stays the same, so finishing needs every card remembered.
            activity.adapter.items.add(activity.adapter.items.get(position));
            activity.adapter.notifyItemRangeChanged(activity.adapter.items.size() - 1, activity.adapter.items.size());
        }

        if (activity.rememberCount == activity.cardTotal) {
            activity.cardStackView.setVisibility(View.GONE);
            activity.tvGreatJob.setVisibility(View.VISIBLE);
            activity.tvGreatJob.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_tv_great_job));
            activity.btnRefresh.setVisibility(View.VISIBLE);
            activity.btnRefresh.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.anim_btn_refresh));
            // Kind 3 falls to the click listener's default branch, which calls setupCards.
            activity.btnRefresh.setOnClickListener(new WordCardClickListener(this, 3));

        }
    }

    @Override
    public final void onCardRewound() {
    }

    @Override
    public final void onCardSwiped(Direction direction) {
        WordCardActivity activity = this.activity;
        if (direction == Direction.Left) {
            // Only Left and Right change the flag; other directions keep the previous swipe's
            // value.
            activity.isLoading = false;
        }
        if (direction == Direction.Right) {
            activity.isLoading = true;
        }
    }
}
