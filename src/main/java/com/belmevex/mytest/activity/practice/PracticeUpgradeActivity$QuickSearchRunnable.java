/*
 * Deferred task that hands a search query, trimmed of surrounding whitespace, together with its
 * language, tag and position, to the activity's quick search view when it runs.
 */
package com.belmevex.mytest.activity.practice;

class PracticeUpgradeActivity$QuickSearchRunnable implements Runnable {
    public final PracticeUpgradeActivity activity;
    public final String query;
    public final String language;
    public final String tag;
    public final int position;

    public PracticeUpgradeActivity$QuickSearchRunnable(PracticeUpgradeActivity activity, String query, String language, String tag,
                                               int position) {
        this.activity = activity;
        this.query = query;
        this.language = language;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public final void run() {
        // The trim happens when the task runs, so query must not be null; binding must already be
        // set on the activity.
        activity.binding.quickSearchView.onQueryChanged(position, query.trim(), language, tag);
    }
}
