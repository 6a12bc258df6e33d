/*
 * Routes callbacks from a practice question's answer views, selectors, text fields and audio
 * buttons back into PracticeQuestionFragment, with action choosing the branch in the methods that
 * switch on it. An answer pick arrives as onPairInt(answer, index). It updates the stored choice
 * and the answer highlights, then hands off through PracticeDelayedTask so that audioListener is
 * told about 400 ms later. onSelect parses "item.answer" strings and feeds them to the fragment's
 * answerCallback on the UI thread. execute drives play and pause, a 5-second rewind and a 5-second
 * skip on the fragment's MediaPlayer.
 */
package com.belmevex.mytest.fragment.practice;

import android.app.Activity;
import android.os.Handler;

import answer.AnswerStyle;

import app.callback2.Command;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.callback2.TextClickListener;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.HashMap;

import app.tasks.DelayedStarter;

public final class PracticeCallbackDispatcher implements PairIntListener, SelectListener, Command, TextClickListener {
    /**
     * Cases handled are 1 in onSelect, 2, 6 and 7 in execute, and 4 in onTextClick; onPairInt
     * ignores the value, and every other value takes each method's default branch.
     */
    public final int action;
    public final PracticeQuestionFragment fragment;

    public PracticeCallbackDispatcher(PracticeQuestionFragment practiceQuestionFragment, int action) {
        this.action = action;
        this.fragment = practiceQuestionFragment;
    }

    @Override
    public void onTextClick(String text, String text2, String text3, String text4, String text5) {
        // Forwards the first, third and fifth strings to recordListener with a leading 0. Action 4
        // keeps the first string as typed, while every other action trims its surrounding
        // whitespace first.
        switch (action) {
            case 4:
                if (fragment.recordListener != null) {
                    fragment.recordListener.onRecord(0, text, text3, text5);
                }
                break;
            default:
                if (fragment.recordListener != null) {
                    fragment.recordListener.onRecord(0, text.trim(), text3, text5);
                }
                break;
        }
    }

    @Override
    public void onPairInt(int answer, int index) {
        PracticeQuestionFragment practiceQuestionFragment = fragment;
        // Negative values act as control signals: only the pair (-1, -1) reports the current
        // question as an index change, and any other negative pair is dropped.
        if (answer < 0 || index < 0) {
            if (answer == -1 && index == -1) {
                if (practiceQuestionFragment.indexChangeListener != null) {
                    practiceQuestionFragment.indexChangeListener.onIndexChange(practiceQuestionFragment.currentQuestion);
                }
            }
        } else {
            int correctAnswerNumber = practiceQuestionFragment.getCorrectAnswerNumber(index);
            PracticeJSONObject.Question question = practiceQuestionFragment.question;
            int answerNumber = 0;
            // This is the answer already stored for the item, or 0 when there is none; it is read
            // before the new answer overwrites it.
            int chooseAnswer = (question == null || question.getContent() == null || index >= practiceQuestionFragment.question.getContent().size()) ? 0 : practiceQuestionFragment.question.getContent().get(index).getChooseAnswer();
            // A missing question or content list, or an index past the end of the list, ends the
            // call without changing anything.
            if (question == null || question.getContent() == null || index >= question.getContent().size()) {
                return;
            }
            // 1 when the upgrade screen has not unlocked this question
            int locked = 0;
            // In manual scoring on the upgrade screen, a question counts as locked when its id has
            // no positive entry in questionDurations; a missing map gives 0 and so also locks it.
            if (!practiceQuestionFragment.isAutoScoring) {
                Activity activity = practiceQuestionFragment.activity;
                if (activity != null && activity instanceof PracticeUpgradeActivity) {
                    HashMap questionUnlockMap = ((PracticeUpgradeActivity) activity).questionDurations;
                    Integer unlockCount = questionUnlockMap != null ? (Integer) questionUnlockMap.get(String.valueOf(practiceQuestionFragment.question.getId())) : Integer.valueOf(0);
                    locked = (unlockCount == null || unlockCount.intValue() <= 0) ? 1 : 0;
                }
            }
            // The pick is accepted unless auto scoring already holds an answer for this item, the
            // answers are being shown, or the question is locked. Under auto scoring, the first
            // non-zero answer is therefore final.
            if (!(chooseAnswer != 0 && practiceQuestionFragment.isAutoScoring) && !practiceQuestionFragment.isShowAnswer && locked == 0) {
                practiceQuestionFragment.question.getContent().get(index).setChooseAnswer(answer);
                int number = index + 1;
                // Highlight keys are "itemNumber.answerNumber" with 1-based item numbers, so index
                // 2 with answer 3 gives "3.3".
                String chosenKey = number + "." + answer;
                // Auto scoring with a real answer marks the correct option TRUE and, when the pick
                // differs, marks the picked option FALSE; for example, correct answer 2 and pick 4
                // on item 1 mark "1.2" TRUE and "1.4" FALSE.
                if (answer != 0 && practiceQuestionFragment.isAutoScoring || practiceQuestionFragment.isShowAnswer) {
                    practiceQuestionFragment.showQuestionState(number + "." + correctAnswerNumber, AnswerStyle.TRUE);
                    if (correctAnswerNumber != answer && answer != 0) {
                        practiceQuestionFragment.showQuestionState(chosenKey, AnswerStyle.FALSE);
                    }
                } else if (!practiceQuestionFragment.isAutoScoring && practiceQuestionFragment.activity != null) {
                    PracticeJSONObject.Question currentQuestion = practiceQuestionFragment.question;
                    if (currentQuestion != null && currentQuestion.getContent() != null && index < practiceQuestionFragment.question.getContent().size()
                            && practiceQuestionFragment.question.getContent().get(index).getAnswers() != null) {
                        // Answers are numbered from 1. With four answers and a pick of 2 on item
                        // 1, "1.2" becomes CHOOSING and "1.1", "1.3" and "1.4" go back to DEFAULT.
                        while (answerNumber < practiceQuestionFragment.question.getContent().get(index).getAnswers().size()) {
                            answerNumber++;
                            String answerKey = number + "." + answerNumber;
                            if (answer == answerNumber) {
                                practiceQuestionFragment.showQuestionState(answerKey, AnswerStyle.CHOOSING);
                            } else {
                                practiceQuestionFragment.showQuestionState(answerKey, AnswerStyle.DEFAULT);
                            }
                        }
                    }
                }
                // Case 0 of the task re-posts for another 100 ms, so audioListener hears about the
                // pick about 400 ms after the highlights change.
                new Handler().postDelayed(new PracticeDelayedTask(practiceQuestionFragment, answer, index, 0), 300L);
            }
        }
    }

    @Override
    public void onSelect(String str) {
        switch (action) {
            // Action 1 passes the string to firstSelectListener unchanged, and nothing happens
            // while that listener is unset.
            case 1:
                if (fragment.firstSelectListener != null) {
                    fragment.firstSelectListener.onSelect(str);
                    break;
                }
                break;
            default:
                PracticeQuestionFragment practiceQuestionFragment = fragment;
                if (str != null && !str.isEmpty()) {
                    // The string must be "itemNumber.answerNumber", so "3.2" becomes answer 2 for
                    // index 2. Strings without exactly one dot, or with parts that are not
                    // numbers, are ignored.
                    String[] split = str.split("\\.");
                    if (split.length == 2) {
                        try {
                            int selectedAnswer = Integer.parseInt(split[1]);
                            int selectedIndex = Integer.parseInt(split[0]) - 1;
                            if (practiceQuestionFragment.getActivity() != null) {
                                // Runs on the UI thread because the callback updates views;
                                // nothing runs while the fragment has no activity.
                                practiceQuestionFragment.getActivity().runOnUiThread(new PracticeDelayedTask(practiceQuestionFragment, selectedAnswer, selectedIndex, 1));
                            }
                        } catch (NumberFormatException unused) {
                            break;
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void execute() {
        switch (action) {
            case 2:
                PracticeQuestionFragment practiceQuestionFragment = fragment;
                if (practiceQuestionFragment.activity != null) {
                    // Starts DelayedStarter for this fragment on the UI thread, and does nothing
                    // while activity is null.
                    practiceQuestionFragment.activity.runOnUiThread(new DelayedStarter(practiceQuestionFragment, 19));
                    break;
                }
                break;
            case 6:
                PracticeQuestionFragment practiceQuestionFragment2 = fragment;
                if (practiceQuestionFragment2.mediaPlayer != null) {
                    // Rewinds 5 seconds, clamped at 0: a position of 12000 ms goes to 7000, and
                    // 3200 ms goes to 0.
                    int currentPosition = practiceQuestionFragment2.mediaPlayer.getCurrentPosition() >= 5000 ? practiceQuestionFragment2.mediaPlayer.getCurrentPosition() - 5000 : 0;
                    practiceQuestionFragment2.mediaPlayer.seekTo(currentPosition);
                    // The bar is moved from code here, so the seek bar listener's user-only check
                    // keeps it from seeking a second time.
                    practiceQuestionFragment2.binding.audioPlayer.seekBar.setProgress(currentPosition);
                    practiceQuestionFragment2.updateTimeDisplay();
                    break;
                }
                break;
            case 7:
                PracticeQuestionFragment practiceQuestionFragment3 = fragment;
                if (practiceQuestionFragment3.mediaPlayer != null) {
                    // Skips 5 seconds forward, clamped at the clip length: for a 60000 ms clip,
                    // 40000 goes to 45000 and 57000 goes to 60000.
                    int currentPosition2 = practiceQuestionFragment3.mediaPlayer.getCurrentPosition() <= practiceQuestionFragment3.mediaPlayer.getDuration() + (-5000) ? practiceQuestionFragment3.mediaPlayer.getCurrentPosition() + 5000 : practiceQuestionFragment3.mediaPlayer.getDuration();
                    practiceQuestionFragment3.mediaPlayer.seekTo(currentPosition2);
                    practiceQuestionFragment3.binding.audioPlayer.seekBar.setProgress(currentPosition2);
                    practiceQuestionFragment3.updateTimeDisplay();
                    break;
                }
                break;
            default:
                // Covers action 8 from PracticeClickListener and any other value not matched
                // above.
                fragment.togglePlayPause();
                break;
        }
    }
}
