/*
 * Sends a vocabulary word to the adapter's SelectListener when a speaker button is clicked. The
 * type stored from CardFrontClickListener (3 for the front, 1 for the back) picks a switch branch,
 * but every branch does the same thing.
 */
package com.belmevex.mytest.adapter.theory;

import android.view.View;

import com.belmevex.mytest.data.theory.TheoryVocabObject;

import app.callback2.SelectListener;

public final class WordSpeakClickListener implements View.OnClickListener {
    public final int type;
    /**
     * The listener field is read from this adapter on each click, so the current value at click
     * time is used.
     */
    public final TheoryFlashcardVocabAdapter adapter;
    public final TheoryVocabObject vocab;

    public WordSpeakClickListener(TheoryFlashcardVocabAdapter adapter, TheoryVocabObject vocab, int type) {
        this.type = type;
        this.adapter = adapter;
        this.vocab = vocab;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
            TheoryFlashcardVocabAdapter adapter = this.adapter;
            SelectListener listener = adapter.listener;
            // Without a listener the click is ignored.
            if (listener == null) return;
            // Only the word string is sent, so the receiver gets no holder or position.
            listener.onSelect(this.vocab.getWord());
            return;
            case 1:
            TheoryFlashcardVocabAdapter adapter_1 = this.adapter;
            SelectListener listener_1 = adapter_1.listener;
            if (listener_1 == null) return;
            listener_1.onSelect(this.vocab.getWord());
            return;
            case 2:
            TheoryFlashcardVocabAdapter adapter_2 = this.adapter;
            SelectListener listener_2 = adapter_2.listener;
            if (listener_2 == null) return;
            listener_2.onSelect(this.vocab.getWord());
            return;
            default:
            TheoryFlashcardVocabAdapter adapter_3 = this.adapter;
            SelectListener listener_3 = adapter_3.listener;
            if (listener_3 == null) return;
            listener_3.onSelect(this.vocab.getWord());
            return;
        }
    }
}
