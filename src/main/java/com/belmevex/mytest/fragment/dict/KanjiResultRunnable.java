package com.belmevex.mytest.fragment.dict;

import android.view.View;

/**
 * Runs on a handler to show the kanji fragment's content after its search completes.
 */
public final class KanjiResultRunnable implements Runnable {
    public final DictKanjiFragment fragment;

    public KanjiResultRunnable(DictKanjiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        DictKanjiFragment kanjiFragment = this.fragment;
        kanjiFragment.setViewState(false, true, false);
        // These calls run after setViewState, so they override the visibility it set.
        kanjiFragment.nested_scrollView.setVisibility(View.VISIBLE);
        kanjiFragment.tv_not_data.setVisibility(View.GONE);
    }
}
