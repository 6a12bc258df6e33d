/*
 * Holds one search request for later: when run, it passes the stored index, the trimmed query and
 * the two extra strings to the exam screen's search view, so surrounding spaces never reach
 * onQueryChanged.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

class ExamSearchRunnable implements Runnable {
    public final TestOnlineExamActivity activity;
    public final String query;
    public final String first;
    public final String second;
    public final int index;

    public ExamSearchRunnable(TestOnlineExamActivity activity, String query, String first, String second, int index) {
        this.activity = activity;
        this.query = query;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final void run() {
        activity.binding.searchView.onQueryChanged(index, query.trim(), first, second);
    }
}
