/*
 * Repaints the bookmark icon for the question on the activity's selected tab. It asks the tab's
 * question fragment for its current question id, then scans the activity's marked list for that id
 * and shows the filled or the outlined icon and tint to match.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

import java.util.Iterator;

class BookmarkIconUpdater implements Runnable {
    public final JLPTOnlineExamActivity activity;

    public BookmarkIconUpdater(JLPTOnlineExamActivity jlptOnlineExamActivity) {
        this.activity = jlptOnlineExamActivity;
    }

    @Override
    public final void run() {
        String triggerJson = JLPTOnlineExamActivity.JLPT_JSON_FILE_NAME;
        // -1 stays when there is no adapter or the tab holds no question fragment; ids of 0 or
        // less are then skipped below, so the icon is left as it was.
        int currentQuestionId=  -1;
        if (activity.pagerAdapter != null) {
            Fragment fragment = activity.pagerAdapter.getFragment(activity.selectedTab);
            if (fragment instanceof JLPTTestOneFragment) {
                JLPTTestOneFragment questionFragment = (JLPTTestOneFragment) fragment;
                currentQuestionId = questionFragment.getCurrentQuestionId();
            }
        }
        if (currentQuestionId  > 0) {
            boolean marked = false;
            // markedQuestions is a raw list, so each element is cast to Integer; a linear scan is
            // used and the first match ends it.
            Iterator iterator = activity.markedQuestions.iterator();
            while (iterator.hasNext()) {
                if (((Integer) iterator.next()).intValue() == currentQuestionId) {
                    marked = true;
                    break;
                }
            }
            if (marked) {
                activity.binding.ivBookmark.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.iv_bookmark));
                activity.binding.ivBookmark.setColorFilter(ContextCompat.getColor(this.activity, R.color.color_iv_bookmark));
            } else {
                activity.binding.ivBookmark.setImageDrawable(ContextCompat.getDrawable(this.activity, R.drawable.iv_bookmark_2));
                activity.binding.ivBookmark.setColorFilter(ContextCompat.getColor(this.activity, R.color.color_iv_bookmark_2));
            }
        }
    }

}
