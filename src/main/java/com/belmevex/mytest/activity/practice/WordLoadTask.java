/*
 * Runs one of two word-related steps. The constructor's argument order sets the mode. (activity,
 * int, String) gives mode 0, which passes the word to the pager adapter's updateResult with the
 * current page. (activity, String, int) gives mode 1, started on a new thread by
 * PracticeActionHandler: it opens the dictionary database when needed, looks the word up and posts
 * any result to the UI thread.
 */
package com.belmevex.mytest.activity.practice;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.database.TheoryDatabase;
import com.belmevex.mytest.utils.helper.DialogHelper;

public final class WordLoadTask implements Runnable {
    public final int mode;
    public final PracticeUpgradeActivity activity;
    public final int position;
    public final String word;
    public WordLoadTask(PracticeUpgradeActivity activity, int position, String word) {
        this.mode = 0;
        this.activity = activity;
        this.position = position;
        this.word = word;
    }
    public WordLoadTask(PracticeUpgradeActivity activity, String word, int position) {
        this.mode = 1;
        this.activity = activity;
        this.word = word;
        this.position = position;
    }
    @Override
    public final void run() {
        switch (mode) {
            case 1: {
                // The lock on the activity lets only one of these tasks create the shared database
                // at a time. The others find it already set.
                synchronized (activity) {
                    if (activity.theoryDatabase == null) {
                        activity.theoryDatabase = new TheoryDatabase(activity.getApplicationContext(), DialogHelper.getDictionaryPath(activity));
                    }
                }
                WordJSONObject wj = activity.theoryDatabase.getWord(word);
                // A word that is not in the dictionary posts nothing, so the page keeps what it
                // had.
                if (wj != null) {
                    activity.runOnUiThread(new com.applovin.impl.J_2(activity, position, word, wj, 3));
                }
                break;
            }
            case 0:
                // With no pager adapter the result is dropped.
                if (activity.pagerAdapter != null)
                    activity.pagerAdapter.updateResult(position, activity.currentPosition, word);
                break;
        }
    }
}
