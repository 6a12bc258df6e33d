/*
 * Finds the index of one vocab entry in the adapter's list and posts a DispatchRunnable, carrying
 * the adapter, that index and the code 10, onto the RecyclerView's queue.
 */
package com.belmevex.mytest.adapter.theory;

import androidx.recyclerview.widget.RecyclerView;

import com.belmevex.mytest.data.theory.TheoryVocabObject;

import app.draw.DispatchRunnable;

public final class IndexScrollRunnable implements Runnable {
    public final TheoryFlashcardVocabAdapter adapter;
    public final RecyclerView recyclerView;
    public final TheoryVocabObject vocab;

    public IndexScrollRunnable(TheoryFlashcardVocabAdapter adapter, RecyclerView recyclerView, TheoryVocabObject vocab) {
        this.adapter = adapter;
        this.recyclerView = recyclerView;
        this.vocab = vocab;
    }

    @Override
    public final void run() {
        TheoryFlashcardVocabAdapter adapter = this.adapter;
        // indexOf uses equals and gives the first match, or -1 when the entry is absent, and that
        // value is passed on unchanged.
        int indexOf = adapter.items.indexOf(this.vocab);
        recyclerView.post(new DispatchRunnable(adapter, indexOf, 10));
    }
}
