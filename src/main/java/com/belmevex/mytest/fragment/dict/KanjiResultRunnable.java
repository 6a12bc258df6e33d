package com.belmevex.mytest.fragment.dict;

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
        // 0 is View.VISIBLE and 8 is View.GONE. These calls run after setViewState, so they
        // override the visibility it set.
        kanjiFragment.nested_scrollView.setVisibility(0);
        kanjiFragment.tv_not_data.setVisibility(8);
    }
}
