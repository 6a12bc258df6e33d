/*
 * One object serves four listener interfaces, and mode selects the behaviour. Text clicks go to
 * the style provider; in modes 3 and above the two coordinates are shifted by three fifths of
 * panelHeight in dp. Pair events store an answer choice, restyle the options and start a delayed
 * flag report through DelayedAnswerTask. Mode-8 selections parse a "question.option" string and
 * hand it to onReady on the UI thread. execute seeks or toggles audio for the modes built by
 * PracticeClickListener2, and otherwise toggles the explain panel.
 */
package com.belmevex.mytest.fragment.practice;

import android.app.Activity;
import android.os.Handler;

import com.belmevex.mytest.utils.TextHelpers;

import answer.AnswerStyle;
import app.callback2.Command;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.callback2.TextClickListener;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;

import java.util.HashMap;

public final class PracticeCallback implements TextClickListener, Command, PairIntListener, SelectListener {
    public final int mode;
    public final PracticeQuestionFragment2 fragment;

    public PracticeCallback(PracticeQuestionFragment2 fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onTextClick(String text, String transcript, String errorFrom, String idError, String transcriptError) {
        switch (mode) {
            // Modes 0 and 1 pass the trimmed text and the raw errorFrom and transcriptError
            // strings.
            case 0:
                if (fragment.styleProvider != null)
                    fragment.styleProvider.onRecord(0, text.trim(), errorFrom, transcriptError);
                break;
            case 1:
                if (fragment.styleProvider != null)
                    fragment.styleProvider.onRecord(0, text.trim(), errorFrom, transcriptError);
                break;
            case 3:
                PracticeQuestionFragment2 fragment3 = fragment;
                float density = fragment3.getResources().getDisplayMetrics().density;
                // panelHeight * 3 / 5 is integer math done before the float cast, so 1001 gives
                // 600. Dividing by density converts pixels to dp, so at density 2.0 each
                // coordinate gains 300.
                float f = (float) (fragment3.panelHeight * 3 / 5);
                float parsedFrom = f / density;
                // errorFrom and transcriptError must be numeric strings, or parseFloat throws.
                float newXFrom = Float.parseFloat(errorFrom) + parsedFrom;
                float parsedTo = f / density;
                float newYTo = parsedTo + Float.parseFloat(transcriptError);
                if (fragment3.styleProvider != null)
                    fragment3.styleProvider.onRecord(0, text, String.valueOf(newXFrom), String.valueOf(newYTo));
                break;
            default:
                PracticeQuestionFragment2 fragment5 = fragment;
                float density5 = fragment5.getResources().getDisplayMetrics().density;
                // Applies the same three-fifths dp shift as mode 3.
                float f5 = (float) (fragment5.panelHeight * 3 / 5);
                float parsedFrom5 = f5 / density5;
                float newXFrom5 = Float.parseFloat(errorFrom) + parsedFrom5;
                float parsedTo5 = f5 / density5;
                float newYTo5 = parsedTo5 + Float.parseFloat(transcriptError);
                if (fragment5.styleProvider != null)
                    fragment5.styleProvider.onRecord(0, text.trim(), String.valueOf(newXFrom5), String.valueOf(newYTo5));
                break;
        }
    }

    @Override
    public void onPairInt(int left, int right) {
        PracticeQuestionFragment2 fragment6 = fragment;
        // Negative values never select an answer. Only the pair -1, -1 notifies the tracker with
        // the current question index.
        if (left < 0 || right < 0) {
            if (left == -1 && right == -1 && fragment6.tracker != null) {
                fragment6.tracker.onIndexChange(fragment6.questionIndex);
                return;
            }
            return;
        }
        int correctAnswer = fragment6.getCorrectAnswerIndex(right);
        int answerSelected = 0;
        // chosenAnswer is the stored choice for sub-question right, or 0 when the content is
        // missing or right is out of range.
        int chosenAnswer = fragment6.question != null && fragment6.question.getContent() != null && right < fragment6.question.getContent().size() ? fragment6.question.getContent().get(right).getChooseAnswer() : 0;
        // Without auto scoring, the question stays locked until the activity holds a positive count for it
        boolean locked;
        if (!fragment6.autoScoring) {
            Activity activity = fragment6.activity;
            if (activity != null && activity instanceof PracticeUpgradeActivity) {
                // The counts map is keyed by the question id as a string. A missing entry, or a
                // non-positive one, locks the question.
                HashMap questionCounts = ((PracticeUpgradeActivity) activity).questionDurations;
                Integer count;
                if (questionCounts != null && fragment6.question != null) {
                    count = (Integer) questionCounts.get(String.valueOf(fragment6.question.getId()));
                } else {
                    count = 0;
                }
                locked = count == null || count <= 0;
            } else {
                locked = false;
            }
        } else {
            locked = false;
        }
        // Nothing changes when auto scoring already holds a choice, answers are shown, the
        // question is locked, or right lies past the content.
        if ((chosenAnswer != 0 && fragment6.autoScoring) || fragment6.showAnswer || locked || right >= fragment6.question.getContent().size()) {
            return;
        } else {
            // The choice is stored before restyling, so a later call sees it as chosenAnswer.
            fragment6.question.getContent().get(right).setChooseAnswer(left);
        }
        // field names the picked option as "sub.option". For example, right 1 and left 3 give
        // "2.3".
        String field = String.valueOf(right + 1) + '.' + left;
        // Marks the correct option TRUE. If a different non-zero option was picked, that pick is
        // marked FALSE.
        if ((left != 0 && fragment6.autoScoring) || fragment6.showAnswer) {
            fragment6.showQuestion(TextHelpers.join(right + 1, correctAnswer, "."), AnswerStyle.TRUE);
            if (correctAnswer != left && left != 0) {
                fragment6.showQuestion(field, AnswerStyle.FALSE);
            }
        } else if (!fragment6.autoScoring && fragment6.activity != null && fragment6.question != null && fragment6.question.getContent() != null && right < fragment6.question.getContent().size() && fragment6.question.getContent().get(right).getAnswers() != null) {
            // Without auto scoring, every option of the sub-question is restyled: the picked one
            // as CHOOSING and the rest as DEFAULT. Options are numbered from 1, so left 0 leaves
            // all of them DEFAULT.
            while (answerSelected < fragment6.question.getContent().get(right).getAnswers().size()) {
                StringBuilder sb = TextHelpers.builderOf(right + 1, ".");
                sb.append(answerSelected + 1);
                String answerOption = sb.toString();
                if (left == answerSelected + 1) {
                    fragment6.showQuestion(answerOption, AnswerStyle.CHOOSING);
                } else {
                    fragment6.showQuestion(answerOption, AnswerStyle.DEFAULT);
                }
                answerSelected++;
            }
        }
        // After 300 ms a mode-1 DelayedAnswerTask runs, which reports the flag 100 ms later. This
        // happens even when no restyling branch matched.
        new Handler().postDelayed(new DelayedAnswerTask(fragment6, left, right, 1), 300);
    }

    @Override
    public void onSelect(String text) {
        switch (mode) {
            case 8: // SelectListener
                if (text != null && !text.isEmpty()) {
                    // The text must hold exactly two dot-separated integers, with a 1-based
                    // question number first. "3.2" gives questionIndex 2 and option 2. Malformed
                    // text is ignored silently.
                    String[] parts = text.split("\\.");
                    if (parts.length == 2) {
                        try {
                            int option = Integer.parseInt(parts[1]);
                            int questionIndex = Integer.parseInt(parts[0]) - 1;
                            if (fragment.getActivity() != null) {
                                // The parsed values reach onReady on the UI thread through
                                // DelayedAnswerTask mode 0.
                                fragment.getActivity().runOnUiThread(new DelayedAnswerTask(fragment, option, questionIndex, 0));
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
                break;
            default: // SelectListener
                // All modes other than 8 pass the raw text to vocabRemoveCallback.
                if (fragment.vocabRemoveCallback != null) {
                    fragment.vocabRemoveCallback.onSelect(text);
                }
                break;
        }
    }

    @Override
    public void execute() {
        switch (mode) {
            case 2: // Command
                fragment.toggleAudio();
                break;
            case 5: // Command
                if (fragment.mediaPlayer != null) {
                    // Seeks back 5000 ms, floored at 0, and keeps the seek bar and time text in
                    // step. A position of 3000 gives 0.
                    int newPosition2 = Math.max(fragment.mediaPlayer.getCurrentPosition() - 5000, 0);
                    fragment.mediaPlayer.seekTo(newPosition2);
                    fragment.binding.audioControls.seekBar.setProgress(newPosition2);
                    fragment.updateTimeText();
                }
                break;
            case 7: // Command
                if (fragment.mediaPlayer != null) {
                    // Seeks forward 5000 ms, capped at the duration. With a 60000 ms duration,
                    // 50000 gives 55000 and 58000 gives 60000.
                    int duration = fragment.mediaPlayer.getCurrentPosition() <= fragment.mediaPlayer.getDuration() - 5000 ? fragment.mediaPlayer.getCurrentPosition() + 5000 : fragment.mediaPlayer.getDuration();
                    fragment.mediaPlayer.seekTo(duration);
                    fragment.binding.audioControls.seekBar.setProgress(duration);
                    fragment.updateTimeText();
                }
                break;
            default: // Command
                if (fragment.activity != null) {
                    // PracticeTask mode 1 toggles the explain panel only when the fragment has
                    // one.
                    fragment.activity.runOnUiThread(new PracticeTask(fragment, 1));
                    break;
                }
                break;
        }
    }
}
