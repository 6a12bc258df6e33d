/*
 * Routes callbacks from the exam question screen to ExamQuestionSplitFragment, and the int action
 * fixed at construction decides what each interface method does. execute seeks the audio, toggles
 * play/pause or queues a panel toggle. onSelect parses "question.answer" picks, and onTextClick
 * shifts tap coordinates for the navigator. onPairInt records a sub-question answer, restyles its
 * choices, and posts ExamDelayedTask mode 0 after 300 ms; that task posts mode 2 another 100 ms
 * later, so examType.onAnswer runs about 400 ms after the pick. Posting uses new Handler(), which
 * binds to the calling thread's Looper, so onPairInt must run on a thread that has one.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.os.Handler;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;

import java.util.HashMap;

import app.callback2.Command;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.callback2.TextClickListener;
import answer.AnswerStyle;

public final class ExamActionDispatcher implements PairIntListener, Command, SelectListener, TextClickListener {

    /**
     * Any value without a matching case falls into the default branch of whichever method is
     * called.
     */
    public final int action;
    public final ExamQuestionSplitFragment fragment;

    public ExamActionDispatcher(final ExamQuestionSplitFragment f, final int action) {
        this.action = action;
        this.fragment = f;
    }

    @Override
    public void execute() {
        switch (action) {
            case 1 -> {
                if (fragment.mediaPlayer != null) {
                    int pos;
                    // Rewinds 5,000 ms and stops at 0: from 12,000 ms it seeks to 7,000, and from
                    // 3,200 ms it seeks to 0.
                    pos = fragment.mediaPlayer.getCurrentPosition() >= 5_000 ? fragment.mediaPlayer.getCurrentPosition() - 5_000 : 0;
                    fragment.mediaPlayer.seekTo(pos);
                    // The seek bar is moved by code here, so a listener that filters on fromUser,
                    // as ExamProgressSeekListener does, will not seek a second time.
                    fragment.binding.controls.seekBar.setProgress(pos);
                    fragment.updateProgressText();
                }
            }

            case 6 -> fragment.togglePlayback();

            case 5 -> {
                if (fragment.mediaPlayer != null) {
                    int pos;
                    // Skips forward 5,000 ms and stops at the duration: with 60,000 ms in total,
                    // 50,000 goes to 55,000 and 57,000 goes to 60,000.
                    pos = fragment.mediaPlayer.getCurrentPosition() <= fragment.mediaPlayer.getDuration() - 5_000 ? fragment.mediaPlayer.getCurrentPosition() + 5_000 : fragment.mediaPlayer.getDuration();
                    fragment.mediaPlayer.seekTo(pos);
                    fragment.binding.controls.seekBar.setProgress(pos);
                    fragment.updateProgressText();
                }
            }
            // Every other action, including 2, 3 and 4, posts ExamUiTask mode 0 to the UI thread,
            // which toggles the panel only when an explanation exists. Nothing is queued while the
            // fragment has no activity.
            default -> {
                if (fragment.activity == null) break;
                fragment.activity.runOnUiThread(new ExamUiTask(fragment, 0));
            }
        }
    }

    @Override
    public void onSelect(String result) {
        // Only action 2 parses the pick; every other action passes the raw string to
        // grammarListener when one is set.
        switch (action) {
            default -> {
                if (fragment.grammarListener != null)
                    fragment.grammarListener.onSelect(result);
            }
            case 2 -> {
                if (result != null && !result.isEmpty()) {
                    // The result must have exactly two dot-separated integer parts: "3.2" gives
                    // choose 2 and zero-based idx 2. Any other shape, or a part that fails to
                    // parse, is dropped without effect.
                    String[] parts = result.split("\\.");
                    if (parts.length == 2) {
                        try {
                            // parts[0] là câu hỏi, parts[1] là đáp án
                            int choose = Integer.parseInt(parts[1]);
                            int idx = Integer.parseInt(parts[0]) - 1;

                            // ExamDelayedTask mode 1 passes the pair to
                            // fragment.explainListener.onPairInt. Nothing is queued when
                            // getActivity() returns null.
                            if (fragment.getActivity() != null) {
                                fragment.getActivity().runOnUiThread(
                                        new ExamDelayedTask(fragment, choose, idx, 1)
                                );
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onTextClick(String subject, String gramType, String x, String content, String y) {
        // In actions 3 and 4, x and y must be numeric strings, since Float.parseFloat throws on
        // anything else.
        switch (action) {
            case 3 -> {
                float pixelRatio = fragment.getResources().getDisplayMetrics().density;
                // Both coordinates move by three fifths of panelHeight converted from pixels by
                // the screen density: panelHeight 1000 and density 2.5 give offset 600, and 600 /
                // 2.5 = 240, so x "10" becomes "250.0".
                int offset = fragment.panelHeight * 3 / 5;
                x = String.valueOf(Float.parseFloat(x) + (offset / pixelRatio));
                y = String.valueOf(Float.parseFloat(y) + (offset / pixelRatio));
                if (fragment.navigator != null) {
                    fragment.navigator.onRecord(fragment.panelHeight, subject, x, y);
                }
            }
            case 4 -> {
                float pixelRatio = fragment.getResources().getDisplayMetrics().density;
                int offset = fragment.panelHeight * 3 / 5;
                x = String.valueOf(Float.parseFloat(x) + (offset / pixelRatio));
                y = String.valueOf(Float.parseFloat(y) + (offset / pixelRatio));
                if (fragment.navigator != null) {
                    // The only difference from action 3 is that subject is trimmed.
                    fragment.navigator.onRecord(fragment.panelHeight, subject.trim(), x, y);
                }
            }
            // Action 9 passes the coordinates unchanged with subject untrimmed; the default branch
            // also leaves them unchanged but trims subject.
            case 9 -> {
                if (fragment.navigator != null) {
                    fragment.navigator.onRecord(fragment.panelHeight, subject, x, y);
                }
            }
            default -> {
                if (fragment.navigator != null) {
                    fragment.navigator.onRecord(fragment.panelHeight, subject.trim(), x, y);
                }
            }
        }
    }

    @Override
    public void onPairInt(int leftChoose, int questionSelect) {
        ExamQuestionSplitFragment f = fragment;

        if (leftChoose >= 0 && questionSelect >= 0) {
            int rightAnswer = f.getCorrectAnswer(questionSelect);
            int choosing = 0;

            // Nothing is recorded when the sub-question is missing.
            if (f.question != null && f.question.getContent() != null
                    && questionSelect < f.question.getContent().size()) {
                // The stored choice is read before the lock checks, so under auto scoring any
                // earlier non-zero choice freezes the sub-question.
                choosing = f.question.getContent().get(questionSelect).getChooseAnswer();
            } else {
                return;
            }

            boolean blocked = false;
            if (!f.autoScoring && f.activity != null && f.activity instanceof PracticeUpgradeActivity) {
                HashMap<String, Integer> counts = ((PracticeUpgradeActivity) f.activity).questionDurations;
                Integer count = counts != null ? counts.get(String.valueOf(f.question.getId())) : Integer.valueOf(0);
                // Outside auto scoring on a PracticeUpgradeActivity, a change is allowed only
                // while questionDurations holds a positive count for this question id. A missing
                // entry blocks the change, and so does a null map, which yields 0.
                blocked = count == null || count <= 0;
            }

            // Chặn đổi đáp án nếu đã chọn khi tự chấm, đang hiện đáp án hoặc bị khoá
            if ((choosing != 0 && f.autoScoring) || f.showAnswer || blocked) return;

            // Cập nhật đáp án chọn
            f.question.getContent().get(questionSelect).setChooseAnswer(leftChoose);
            // Style keys are the 1-based question number, a dot, then the answer number:
            // questionSelect 2 with leftChoose 3 gives keyRight "3." and key "3.3".
            String keyRight = (questionSelect + 1) + ".";
            // The delayed report is scheduled even when neither styling branch applies, for
            // example under auto scoring with leftChoose 0.
            String key = keyRight + leftChoose;

            // Nếu tự chấm (autoScoring) hoặc bật showAnswer
            if ((leftChoose != 0 && f.autoScoring) || f.showAnswer) {
                // Reveal mode marks the correct answer TRUE and marks a different non-zero pick
                // FALSE; a correct pick leaves only the TRUE mark.
                f.postQuestionStyle(keyRight + rightAnswer, AnswerStyle.TRUE);
                if (rightAnswer != leftChoose && leftChoose != 0) {
                    f.postQuestionStyle(key, AnswerStyle.FALSE);
                }
            } else if (!f.autoScoring && f.activity != null) {
                // Đánh dấu đáp án đang chọn
                if (f.question != null && f.question.getContent() != null
                        && questionSelect < f.question.getContent().size()
                        && f.question.getContent().get(questionSelect).getAnswers() != null) {
                    // The picked choice is styled CHOOSING and every other choice of the
                    // sub-question is reset to DEFAULT, which clears the previous highlight. With
                    // leftChoose 0, all choices are reset.
                    for (int i = 0; i < f.question.getContent().get(questionSelect).getAnswers().size(); i++) {
                        String check = (questionSelect + 1) + "." + (i + 1);
                        if (leftChoose == i + 1) {
                            f.postQuestionStyle(check, AnswerStyle.CHOOSING);
                        } else {
                            f.postQuestionStyle(check, AnswerStyle.DEFAULT);
                        }
                    }
                }
            }

            // Báo đáp án đã chọn sau một khoảng trễ
            new Handler().postDelayed(
                    new ExamDelayedTask(f, leftChoose, questionSelect, 0),
                    300
            );
        } else if (leftChoose == -1 && questionSelect == -1) {
            // Passes the fragment's current questionIndex to reviewListener without touching any
            // answer.
            if (f.reviewListener != null) {
                f.reviewListener.onIndexChange(f.questionIndex);
            }
        }
    }
}
