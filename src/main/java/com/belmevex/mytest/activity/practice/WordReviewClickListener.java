/*
 * Click listener for WordReviewActivity whose mode picks the action. Mode 0 looks up a question by
 * the id typed into the tester input. Modes 1 to 4 animate the tapped view and then run a
 * WordReviewCallback command, and mode 5 closes the shown question. Any other mode toggles the
 * explanation of the current fragment. Click modes and callback modes are numbered differently, so
 * each click mode maps to another callback number.
 */
package com.belmevex.mytest.activity.practice;

import android.view.View;

import com.belmevex.mytest.fragment.BaseEventFragment;
import com.belmevex.mytest.fragment.practice.PracticeQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionFragment;
import com.belmevex.mytest.fragment.practice.exam.ExamQuestionSplitFragment;
import com.belmevex.mytest.utils.other.AnimationHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class WordReviewClickListener implements View.OnClickListener {
    public final int mode;
    public final WordReviewActivity activity;

    public WordReviewClickListener(WordReviewActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        WordReviewActivity activity = this.activity;
        WordReviewCallback callback;
        // Click modes 1, 2, 3 and 4 map to callback modes 1 (back), 6 (tab 0), 4 (tab 1) and 7
        // (tab 2). For example, click mode 3 selects tab 1 after the press animation.
        switch (this.mode) {
        case 0: {
            String input = activity.binding.testerInput.getText().toString();
            // Empty input or text that is not an integer, such as "abc", sends no request, and so
            // does the value -1.
            if (input != null && !input.isEmpty()) {
                int questionId;
                try {
                    questionId = Integer.parseInt(input);
                    if (questionId == -1) {
                        return;
                    }
                } catch (NumberFormatException e) {
                    return;
                }

                // The request body holds the device id, the platform "android", a one-element id
                // list and the locale code. For example, input "123" gives the list [123].
                HashMap<String, Object> params = new HashMap<>();
                ArrayList<Integer> ids = new ArrayList<>();
                ids.add(questionId);
                params.put("device_id", activity.appHelper.getAndroidId());
                params.put("platforms", "android");
                params.put("ids", ids);
                params.put("lang", activity.appHelper.getLocaleCode());
                // onResponse and onData behave the same for every mode, so this 5 matters only if
                // execute or onSelect is called on the callback.
                callback = new WordReviewCallback(activity, 5);
                activity.repository.getQuestionById(params, activity.appHelper.getUserField(0), null, callback);
            } else {
                return;
            }
            break;
        }
        case 1: {
            int index = WordReviewActivity.NO_REQUEST;
            callback = new WordReviewCallback(activity, 1);
            AnimationHelper.animateClick(view, callback, 0.96F);
            break;
        }
        case 2: {
            int index = WordReviewActivity.NO_REQUEST;
            callback = new WordReviewCallback(activity, 6);
            AnimationHelper.animateClick(view, callback, 0.96F);
            break;
        }
        case 3: {
            int index = WordReviewActivity.NO_REQUEST;
            callback = new WordReviewCallback(activity, 4);
            AnimationHelper.animateClick(view, callback, 0.96F);
            break;
        }
        case 4: {
            int index = WordReviewActivity.NO_REQUEST;
            callback = new WordReviewCallback(activity, 7);
            AnimationHelper.animateClick(view, callback, 0.96F);
            break;
        }
        case 5:
            // Closing needs a shown question and a fragment. The flag is cleared before the
            // animation, so a second tap does nothing. The animation runs on closeIcon, not on the
            // tapped view.
            if (activity.isQuestionShowing && activity.currentFragment != null) {
                activity.isQuestionShowing = false;
                callback = new WordReviewCallback(activity, 2);
                AnimationHelper.animateClick(activity.binding.closeIcon, callback, 0.96F);
            }
            break;
        default: {
            BaseEventFragment fragment = activity.currentFragment;
            // The explanation toggles are tried in the order PracticeQuestionFragment,
            // ExamQuestionSplitFragment, ExamQuestionFragment. A null fragment, a fragment of
            // another type or one without explanation content is left alone.
            if (fragment instanceof PracticeQuestionFragment && ((PracticeQuestionFragment) fragment).hasExplainContent()) {
                ((PracticeQuestionFragment) activity.currentFragment).toggleCardVisibility();
            } else {
                BaseEventFragment splitFragment = activity.currentFragment;
                if (splitFragment instanceof ExamQuestionSplitFragment
                        && ((ExamQuestionSplitFragment) splitFragment).hasExplain()) {
                    ((ExamQuestionSplitFragment) activity.currentFragment).togglePanel();
                    return;
                }

                BaseEventFragment examFragment = activity.currentFragment;
                if (examFragment instanceof ExamQuestionFragment
                        && ((ExamQuestionFragment) examFragment).hasExplains()) {
                    ((ExamQuestionFragment) activity.currentFragment).toggleAnswer();
                }
            }
        }
        }

    }
}
