/*
 * Flips the holder's ViewFlipper on each click. Both switch branches make the same flip call, so
 * the type value does not change the result, and the flipDuration read into locals is not passed
 * to the flip.
 */
package com.belmevex.mytest.adapter.theory;

import android.view.View;

import com.belmevex.mytest.utils.animation.FlipAnimationUtils;

public final class FlipClickListener implements View.OnClickListener {
    public final int type;
    public final TheoryFlashcardVocabAdapter.ViewHolder holder;

    public FlipClickListener(TheoryFlashcardVocabAdapter.ViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        TheoryFlashcardVocabAdapter.ViewHolder holder = this.holder;
        switch (type) {
            case 0:
            int duration = TheoryFlashcardVocabAdapter.ViewHolder.flipDuration;
            FlipAnimationUtils.flip(holder.view_flipper);
            return;
            default:
            int duration_1 = TheoryFlashcardVocabAdapter.ViewHolder.flipDuration;
            FlipAnimationUtils.flip(holder.view_flipper);
            return;
        }
    }
}
