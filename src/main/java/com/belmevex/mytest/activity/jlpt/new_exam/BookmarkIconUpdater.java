/*
 * Keeps the bookmark button in step with the question on screen. It asks the activity's current
 * pager fragment for its question id and looks for that id in the activity's bookmarked ids. It
 * then sets the filled or outline icon with a matching tint.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belmevex.mytest.R;
import com.belmevex.mytest.fragment.home.new_exam.JLPTTestOneFragment;

class BookmarkIconUpdater implements Runnable {
    private final JLPTTestActivity activity;

    public BookmarkIconUpdater(JLPTTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Stays -1 when there is no adapter or the current page is not a test fragment, so the
        // icon is left alone.
        int qId = -1;
        if (activity.pagerAdapter != null) {
            Fragment current = activity.pagerAdapter.getFragment(activity.currentPage);
            if (current instanceof JLPTTestOneFragment) {
                qId = ((JLPTTestOneFragment) current).getCurrentQuestionId();
            }
        }

        if (qId > 0) {
            boolean marked = false;
            // A linear scan that unboxes every entry as Integer; for qId 12 and ids [5, 12] it
            // stops at the second entry with marked true.
            for (Object item : activity.bookmarkedIds) {
                if (((Integer) item).intValue() == qId) {
                    marked = true;
                    break;
                }
            }
            int resId = marked ? R.drawable.ic_bookmarked : R.drawable.ic_bookmark;
            activity.binding.btnBookmark.setImageDrawable(ContextCompat.getDrawable(activity, resId));
            activity.binding.btnBookmark.setColorFilter(ContextCompat.getColor(activity, marked
                    ? R.color.color_text_item_bookmark
                    : R.color.color_icon_practice));
        }
    }
}
