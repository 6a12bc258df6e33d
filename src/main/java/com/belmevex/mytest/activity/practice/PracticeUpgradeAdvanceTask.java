/*
 * Moves a PracticeUpgradeActivity on after the question at position, out of total questions. When
 * every question is answered it submits the set, or finishes the activity in show-answer mode.
 * Otherwise it pages forward, and on the last page it jumps back to the first unanswered question
 * or submits. It reads answeredIds, isShowAnswer, viewPager and the pager adapter's fragment list,
 * all owned by the activity.
 */
package com.belmevex.mytest.activity.practice;

import androidx.fragment.app.Fragment;

import com.belmevex.mytest.adapter.other.PracticePagerAdapter;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment2;

import java.util.ArrayList;

public final class PracticeUpgradeAdvanceTask implements Runnable {
    public final PracticeUpgradeActivity owner;
    public final int total;
    public final int position;

    public PracticeUpgradeAdvanceTask(PracticeUpgradeActivity owner, int total, int position) {
        this.owner = owner;
        this.total = total;
        this.position = position;
    }

    @Override
    public final void run() {
        PracticeUpgradeActivity activity = owner;

        // A count of answered ids equal to total means the set is complete. For example, with
        // total 10 and 10 answered, the set is submitted, or the activity just closes when answers
        // are only being shown.
        if (activity.answeredIds.size() == this.total) {
            if (!activity.isShowAnswer) {
                activity.requestSubmit();
            } else {
                activity.finish();
            }
        } else if (this.position < this.total - 1) {
            activity.viewPager.setCurrentItem(this.position + 1, true);
        } else if (!activity.isShowAnswer) {
            PracticePagerAdapter adapter = activity.pagerAdapter;
            if (adapter != null) {
                int target = -1;
                int index = 0;
                // A null fragment list skips the scan, and index stays 0.
                ArrayList fragments = adapter.fragments;
                if (fragments != null) {
                    // Look for the first question that still waits for an answer
                    while (true) {
                        if (index >= fragments.size()) {
                            break;
                        }

                        Fragment fragment = (Fragment) fragments.get(index);
                        // The scan stops at a PracticeQuestionFragment that needsAnswer(), or at
                        // a PracticeQuestionFragment2 whose answer is not checked. Any other
                        // fragment is passed over.
                        if (fragment instanceof PracticeQuestionFragment) {
                            if (((PracticeQuestionFragment) fragment).needsAnswer()) {
                                break;
                            }
                        }

                        if (fragment instanceof PracticeQuestionFragment2) {
                            if (!((PracticeQuestionFragment2) fragment).isAnswerChecked()) {
                                break;
                            }
                        }

                        ++index;
                    }
                }

                // target stays -1 when there is no list or the scan reached the end without
                // stopping. Otherwise it is the stop index. For example, it becomes 2 when the
                // third fragment is the first unanswered one.
                target = fragments == null ? target : (index >= fragments.size() ? target : index);
                if (target > -1) {
                    activity.viewPager.setCurrentItem(target, true);

                    return;
                }

                // No unanswered fragment was found, so the set is submitted.
                activity.requestSubmit();

                return;
            }

            // Without an adapter there is nothing to scan, so the set is submitted directly.
            activity.requestSubmit();
        } else {
            // In show-answer mode, reaching the last page just closes the activity.
            activity.finish();
        }
    }
}
