package com.belmevex.mytest.fragment.theory;

import android.view.View;

import com.belmevex.mytest.utils.other.AnimationHelper;

/**
 * Click listener of the flashcard screen. Kind 1 is the refresh button shown after the last card:
 * it starts the deck again through FlashcardDismissAction kind 0 on the card listener. Any other
 * kind dismisses the BsTheoryKanjiFragment given as owner.
 */
public final class FlashcardClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public FlashcardClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        AnimationHelper.animateClick(view, new FlashcardDismissAction(owner, kind == 1 ? 0 : 1), 0.96f);
    }
}
