/*
 * Holds a search query with its language, tag and mode, and when run passes the trimmed query and
 * those values to the fragment's quick search view through onQueryChanged.
 */
package com.belmevex.mytest.fragment.route;

import com.belmevex.mytest.fragment.practice.exam.QuickSearchView;

class QuickSearchTask implements Runnable {

    public final RoutePracticeFragment fragment;
    public final String query;
    public final String lang;
    public final String tag;
    public final int mode;

    public QuickSearchTask(RoutePracticeFragment fragment, String query, String lang, String tag, int mode) {
        this.fragment = fragment;
        this.query = query;
        this.lang = lang;
        this.tag = tag;
        this.mode = mode;
    }

    @Override
    public final void run() {
        QuickSearchView view = fragment.binding.searchView;
        view.onQueryChanged(mode, query.trim(), lang, tag);
    }
}
