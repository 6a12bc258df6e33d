/*
 * Runs on the list view's message queue so that one row of the vocabulary search adapter is
 * redrawn on the UI thread.
 */
package com.belmevex.mytest.fragment.dict;

import com.belmevex.mytest.adapter.dict.AdapterDictSearchWord;

import java.util.ArrayList;

public final class VocabularyAdapterRefresh implements Runnable {

    public final DictVocabularyFragment fragment;
    public final Integer position;

    public VocabularyAdapterRefresh(DictVocabularyFragment fragment, Integer position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        DictVocabularyFragment fragment = this.fragment;
        AdapterDictSearchWord adapter = fragment.searchAdapter;
        ArrayList list = fragment.items;
        int position = this.position;
        // Gives the adapter the fragment's current list first, so the redrawn row reads the latest
        // item, for example one just marked EMPTY.
        adapter.items = list;
        adapter.notifyItemChanged(position);
    }
}
