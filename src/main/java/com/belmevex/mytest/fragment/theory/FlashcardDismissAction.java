/*
 * Runs one of two deferred actions chosen by kind on an untyped owner. Kind 0 casts the owner to
 * TheoryFlashcardCardListener and restores the unshuffled card order. Any other kind casts the
 * owner to BsTheoryKanjiFragment and dismisses it.
 */
package com.belmevex.mytest.fragment.theory;

import com.belmevex.mytest.R;

import app.callback2.Command;

public final class FlashcardDismissAction implements Command {

    public final int kind;
    public final Object owner;

    public FlashcardDismissAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            default: {
                // dismiss the bottom sheet
                ((BsTheoryKanjiFragment) this.owner).dismiss();
                return;
            }
            case 0: {
                // reset shuffle state and rebuild card stack
                TheoryFlashcardCardListener listener = (TheoryFlashcardCardListener) this.owner;
                TheoryFlashcardFragment frag = listener.theoryFragment;
                // The flag is cleared and the order icon restored before setupCardStack rebuilds
                // the stack.
                frag.isShuffled = false;
                frag.btn_order.setImageResource(R.drawable.ic_action_order);
                frag.setupCardStack();
                return;
            }
        }
    }
}
