/*
 * Passes a vocabulary word and its card holder to the adapter's favoriteCallback, so the code
 * behind that callback can act on the word and update the card. All four switch branches do the
 * same thing, so the type from CardFrontClickListener does not change what happens.
 */
package com.belmevex.mytest.adapter.theory;

import com.belmevex.mytest.data.theory.TheoryVocabObject;

import app.callback2.Command;
import listener.VocabFavoriteCallback;

public final class WordClickTask implements Command {
    /**
     * Kept from the caller. CardFrontClickListener passes 0, 1, 2 or 3, and execute treats every
     * value alike.
     */
    public final int type;
    public final TheoryFlashcardVocabAdapter adapter;
    public final TheoryVocabObject vocab;
    public final TheoryFlashcardVocabAdapter.ViewHolder holder;

    public WordClickTask(int type, TheoryFlashcardVocabAdapter.ViewHolder holder, TheoryFlashcardVocabAdapter adapter, TheoryVocabObject vocab) {
        this.type = type;
        this.adapter = adapter;
        this.vocab = vocab;
        this.holder = holder;
    }

    @Override
    public final void execute() {
        switch (type) {
            case 0:
            TheoryFlashcardVocabAdapter adapter = this.adapter;
            // The callback is read from the adapter when the task runs, not when it is created, so
            // a callback set or cleared after the click is the one that counts.
            VocabFavoriteCallback callback = adapter.favoriteCallback;
            // A null callback makes the task a no-op, with no error.
            if (callback == null) return;
            // The holder goes with the word, so the callback can reach that card's views, such as
            // the save icons.
            callback.onFavorite(this.vocab.getWord(), this.holder);
            return;
            case 1:
            TheoryFlashcardVocabAdapter adapter_1 = this.adapter;
            VocabFavoriteCallback callback_1 = adapter_1.favoriteCallback;
            if (callback_1 == null) return;
            callback_1.onFavorite(this.vocab.getWord(), this.holder);
            return;
            case 2:
            TheoryFlashcardVocabAdapter adapter_2 = this.adapter;
            VocabFavoriteCallback callback_2 = adapter_2.favoriteCallback;
            if (callback_2 == null) return;
            callback_2.onFavorite(this.vocab.getWord(), this.holder);
            return;
            default:
            TheoryFlashcardVocabAdapter adapter_3 = this.adapter;
            VocabFavoriteCallback callback_3 = adapter_3.favoriteCallback;
            if (callback_3 == null) return;
            callback_3.onFavorite(this.vocab.getWord(), this.holder);
            return;
        }
    }
}
