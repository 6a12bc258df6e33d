/*
 * Runnable that hands a looked-up word entry to the question it was requested for. It decodes the
 * target page and question from the request code and updates only a JLPTTestOneFragment within the
 * adapter's range.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.data.word.WordJSONObject;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

public final class JLPTTestQuestionUpdater implements Runnable {

    public final JLPTTestActivity activity;

    public final int requestCode;

    public final String word;

    public final WordJSONObject wordJSONObject;

    public JLPTTestQuestionUpdater(JLPTTestActivity activity, int requestCode, String word, WordJSONObject wordJSONObject) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.word = word;
        this.wordJSONObject = wordJSONObject;
    }

    @Override
    public final void run() {
        int requestCode = this.requestCode;
        // The request code carries the page in its last digit and the question from 100000 upwards
        int page = requestCode % 10;
        int questionIndex = requestCode / 100000;
        JLPTTestActivity activity = this.activity;
        // Example: request code 200001 gives page 1 and question index 2; a page at or past the
        // fragment count is ignored.
        if (page < activity.pagerAdapter.fragments.size()) {
            Fragment fragment = activity.pagerAdapter.getFragment(page);
            if (fragment instanceof JLPTTestOneFragment) {
                ((JLPTTestOneFragment) fragment).updateWordData(questionIndex, this.word, this.wordJSONObject);
            }
        }
    }
}
