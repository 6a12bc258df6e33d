/*
 * Applies a locally found word definition to the practice pager; WordLookupTask posts it to the UI
 * thread.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.data.word.WordJSONObject;

public final class WordResultUpdateTask implements Runnable {
    public final RoutePracticeFragment fragment;
    public final int position;
    public final String word;
    public final WordJSONObject wordJson;

    public WordResultUpdateTask(RoutePracticeFragment fragment, int position, String word, WordJSONObject wordJson) {
        this.fragment = fragment;
        this.position = position;
        this.word = word;
        this.wordJson = wordJson;
    }

    @Override
    public final void run() {
        RoutePracticeFragment rf2 = this.fragment;
        // position is in milliseconds, so 4999 maps to second 4. The result is dropped when no
        // adapter exists.
        int seconds = this.position / 1000;
        if (rf2.pagerAdapter != null) {
            rf2.pagerAdapter.setWordResult(seconds, this.word, this.wordJson);
        }
    }
}
