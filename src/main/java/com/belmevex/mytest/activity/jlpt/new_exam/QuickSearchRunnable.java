/*
 * Holds one quick-search request so it can be run later; run trims the query and passes mode,
 * query, label and hint to the activity's quick search view.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class QuickSearchRunnable implements Runnable {
    private final JLPTTestActivity activity;
    private final String query;
    private final String label;
    private final String hint;
    private final int mode;

    public QuickSearchRunnable(JLPTTestActivity activity, String query, String label, String hint, int mode) {
        this.activity = activity;
        this.query = query;
        this.label = label;
        this.hint = hint;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.binding.quickSearchView.onQueryChanged(this.mode, this.query.trim(), this.label, this.hint);
    }
}
