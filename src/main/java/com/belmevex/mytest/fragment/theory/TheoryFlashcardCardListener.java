/*
 * Turns card-stack callbacks into updates on the fragment, reading and writing its fields directly
 * and holding nothing but a reference to it. onCardSwiped stores the swipe direction in the
 * fragment's isInitialized flag. onCardDisappeared must follow it for the same card, since it
 * reads that flag to choose between counting the card as remembered and queuing it again for
 * review. onCardAppeared keeps cardIndex on the top card. Adapter refreshes are not run inside the
 * callback but posted to the stack view as FlashcardUpdateRunnable tasks.
 */
package com.belmevex.mytest.fragment.theory;

import android.os.Build;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.belmevex.mytest.R;
import com.belmevex.mytest.activity.beginner.ViewUtils;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.Direction;

/**
 * Drives the flashcard counters from card-stack callbacks. Which counter onCardDisappeared moves
 * depends on the last direction passed to onCardSwiped.
 */
class TheoryFlashcardCardListener implements CardStackListener {
    public final TheoryFlashcardFragment theoryFragment;

    public TheoryFlashcardCardListener(TheoryFlashcardFragment theoryFragment) {
        this.theoryFragment = theoryFragment;
    }

    @Override
    public void onCardDisappeared(int position) {
        // With no cards there is nothing to count, and this guard also keeps the percentage below
        // from dividing by zero.
        if (theoryFragment.cardCount == 0)
            return;
        // Set by onCardSwiped: true after a Right direction, false after Left.
        if (theoryFragment.isInitialized) {
            theoryFragment.swipeCount++;
            theoryFragment.tv_remember.setText(String.valueOf(theoryFragment.swipeCount));
            // Progress is an integer percentage of remembered cards: 3 of 8 gives 300 / 8 = 37.
            // API 24 and up animate the change; older versions set it directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                ViewUtils.setProgressAnimated(theoryFragment.progressBar, (theoryFragment.swipeCount * 100) / theoryFragment.cardCount);
            else theoryFragment.progressBar.setProgress((theoryFragment.swipeCount * 100) / theoryFragment.cardCount);
            // Only once every card has been remembered does the stack give way to the finish
            // message and the refresh button, which gets FlashcardClickListener with code 1.
            if (theoryFragment.swipeCount == theoryFragment.cardCount) {
                theoryFragment.card_stack_view.setVisibility(View.GONE);
                theoryFragment.tv_great_job.setVisibility(View.VISIBLE);
                theoryFragment.tv_great_job.startAnimation(AnimationUtils.loadAnimation(theoryFragment.sAct, R.anim.anim_tv_great_job));
                theoryFragment.btn_refresh.setVisibility(View.VISIBLE);
                theoryFragment.btn_refresh.startAnimation(AnimationUtils.loadAnimation(theoryFragment.sAct, R.anim.anim_btn_refresh));
                theoryFragment.btn_refresh.setOnClickListener(new FlashcardClickListener(this, 1));
            }
        } else {
            theoryFragment.cardPosition++;
            theoryFragment.tv_review.setText(String.valueOf(theoryFragment.cardPosition));
            // Cards swiped for review are appended again to the end of the stack
            switch (theoryFragment.kind) {
                case 1:
                    if (theoryFragment.vocabAdapter.items != null) {
                        // The size read before the add is the index the repeated card will take:
                        // in a list of 5, the card at position 2 is appended at index 5, and that
                        // index goes to the posted runnable.
                        int size = theoryFragment.vocabAdapter.items.size();
                        theoryFragment.vocabAdapter.items.add(theoryFragment.vocabAdapter.items.get(position));
                        theoryFragment.card_stack_view.post(new FlashcardUpdateRunnable(this, size, 2));
                    }
                    break;
                case 2:
                    if (theoryFragment.grammarAdapter.items != null) {
                        int size = theoryFragment.grammarAdapter.items.size();
                        theoryFragment.grammarAdapter.items.add(theoryFragment.grammarAdapter.items.get(position));
                        theoryFragment.card_stack_view.post(new FlashcardUpdateRunnable(this, size, 1));
                    }
                    break;
                // Any kind other than 1 or 2 uses the kanji adapter with code 0.
                default:
                    if (theoryFragment.kanjiAdapter.items != null) {
                        int size = theoryFragment.kanjiAdapter.items.size();
                        theoryFragment.kanjiAdapter.items.add(theoryFragment.kanjiAdapter.items.get(position));
                        theoryFragment.card_stack_view.post(new FlashcardUpdateRunnable(this, size, 0));
                    }
                    break;
            }
        }
    }

    @Override
    public void onCardRewound() {
    }

    @Override
    public void onCardAppeared(int position) {
        theoryFragment.cardIndex = position;
    }

    @Override
    public void onCardSwiped(Direction direction) {
        // Other directions leave the flag as it was, so the next disappearance follows the
        // previous Left or Right.
        if (direction == Direction.Left)
            theoryFragment.isInitialized = false;
        else if (direction == Direction.Right)
            theoryFragment.isInitialized = true;
    }

}
