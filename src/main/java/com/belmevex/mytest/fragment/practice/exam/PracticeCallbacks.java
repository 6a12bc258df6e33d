/*
 * Gathers several callback roles for one ExamQuestionFragment, with the type value choosing the
 * behavior in the methods that switch on it. A selection arrives in onSelect as an "item.choice"
 * string, is parsed, and is handed on the UI thread to the fragment's itemClickListener through a
 * PracticeDelayedTask. onPairInt stores a choice, restyles the answer markers, and starts a
 * PracticeDelayedTask chain (300 ms, then 100 ms) that ends at the fragment's answerListener.
 * execute drives playback and 5-second seeking, and onTextClick forwards trimmed text to the
 * fragment's jlptCallback.
 */
package com.belmevex.mytest.fragment.practice.exam;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;

import com.belmevex.mytest.utils.TextHelpers;

import app.callback2.Command;
import app.callback2.IndexChangeListener;
import app.callback2.PairIntListener;
import app.callback2.SelectListener;
import app.callback2.TextClickListener;

import com.belmevex.mytest.activity.practice.PracticeUpgradeActivity;
import com.belmevex.mytest.data.PracticeJSONObject;

import java.util.HashMap;

/**
 * One instance, tagged by type, can be passed wherever any of the four interfaces is expected;
 * onPairInt ignores the type.
 */
public final class PracticeCallbacks implements SelectListener, Command, TextClickListener, PairIntListener {
    /**
     * onSelect handles 0 specially. execute handles 1, 3 and 4 specially and sends every other
     * value (such as 7 from PracticeClickListener) to the 5-second rewind. onTextClick treats 5
     * and all other values alike.
     */
    public final int type;
    public final ExamQuestionFragment fragment;

    public PracticeCallbacks(ExamQuestionFragment practiceFragment, int type) {
        this.type = type;
        this.fragment = practiceFragment;
    }


    /**
     * Forwards a record request to jlptCallback with the fragment's animDuration, the first
     * argument trimmed, and the third and fifth arguments; the second and fourth are not passed
     * on. Nothing happens while jlptCallback is null.
     */
    @Override // app.callback2.TextClickListener
    public void onTextClick(String str, String str2, String str3, String str4, String str5) {
        switch (this.type) {
            case 5:
                ExamQuestionFragment practiceFragment = this.fragment;
                com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator handler = practiceFragment.jlptCallback;
                if (handler != null) {
                    String trim = str.trim();
                    handler.onRecord(practiceFragment.animDuration, trim, str3, str5);
                    return;
                }
                return;
            default:
                ExamQuestionFragment practiceFragment2 = this.fragment;
                com.belmevex.mytest.activity.jlpt.new_exam.ExamNavigator handler2 = practiceFragment2.jlptCallback;
                if (handler2 != null) {
                    String trim2 = str.trim();
                    handler2.onRecord(practiceFragment2.animDuration, trim2, str3, str5);
                    return;
                }
                return;
        }
    }

    /**
     * i is the choice and i2 the 0-based content item of the fragment's current question. The pair
     * (-1, -1) instead reports the current question index, and any other negative combination is
     * ignored.
     */
    @Override // app.callback2.PairIntListener
    public void onPairInt(int i, int i2) {
        PracticeJSONObject.Question question;
        ExamQuestionFragment practiceFragment = this.fragment;
        if (i >= 0 && i2 >= 0) {
            int correctAnswerNumber = practiceFragment.getCorrectAnswerNumber(i2);
            PracticeJSONObject.Question question2 = practiceFragment.question;
            // chooseAnswer is the choice already stored for this item: 0 when none is recorded or
            // the item does not exist.
            int chooseAnswer = (question2 == null || question2.getContent() == null || i2 >= practiceFragment.question.getContent().size()) ? 0 : practiceFragment.question.getContent().get(i2).getChooseAnswer();
            // A missing question or content list, or an out-of-range item, stops here before
            // anything is stored.
            if (question2 == null || question2.getContent() == null || i2 >= question2.getContent().size()) {
                return;
            }
            Activity activity = practiceFragment.activity;
            boolean locked = true;
            int i3 = 0;
            // This block applies only in manual scoring inside PracticeUpgradeActivity. There an
            // item can be answered only once questionDurations holds a positive value for this
            // question id; a missing map, a missing entry or 0 leaves it locked (i3 = 1). With
            // autoScoring on, or in any other activity, nothing is locked.
            if (!practiceFragment.autoScoring && activity != null && (activity instanceof PracticeUpgradeActivity)) {
                HashMap hashMap = ((PracticeUpgradeActivity) activity).questionDurations;
                Integer num = hashMap != null ? (Integer) hashMap.get(String.valueOf(practiceFragment.question.getId())) : Integer.valueOf(0);
                if (num != null && num.intValue() > 0) {
                    locked = false;
                }
                i3 = locked ? 1 : 0;
            }
            // The choice is rejected when autoScoring already has an answer for this item, when
            // answers are being shown, or when the item is locked.
            if ((chooseAnswer != 0 && practiceFragment.autoScoring) || practiceFragment.showAnswer || i3 != 0) {
                return;
            }
            practiceFragment.question.getContent().get(i2).setChooseAnswer(i);
            int i4 = i2 + 1;
            // Key of the chosen marker: the 1-based item number, a dot, then the choice. For
            // example, i2 = 0 and i = 3 give "1.3".
            String str = i4 + "." + i;
            // With autoScoring and a real choice, the correct marker is styled TRUE. When the
            // choice differs from correctAnswerNumber, the chosen marker is also styled FALSE; for
            // example, correct 2 and chosen 3 on the first item mark "1.3" FALSE.
            if (i != 0 && practiceFragment.autoScoring || practiceFragment.showAnswer) {
                practiceFragment.applyAnswerStyle(TextHelpers.join(i4, correctAnswerNumber, "."), answer.AnswerStyle.TRUE);
                if (correctAnswerNumber != i && i != 0) {
                    practiceFragment.applyAnswerStyle(str, answer.AnswerStyle.FALSE);
                }
            } else if (!practiceFragment.autoScoring && practiceFragment.activity != null && (question = practiceFragment.question) != null && question.getContent() != null && i2 < practiceFragment.question.getContent().size() && practiceFragment.question.getContent().get(i2).getAnswers() != null) {
                // In manual mode nothing is graded. Each answer marker of the item is reset to
                // DEFAULT, except the chosen one, which becomes CHOOSING. With autoScoring and
                // choice 0, neither branch restyles anything.
                for (int i5 = 0; i5 < practiceFragment.question.getContent().get(i2).getAnswers().size(); i5++) {
                    StringBuilder t = TextHelpers.builderOf(i4, ".");
                    t.append(i5 + 1);
                    String sb = t.toString();
                    if (i == i5 + 1) {
                        practiceFragment.applyAnswerStyle(sb, answer.AnswerStyle.CHOOSING);
                    } else {
                        practiceFragment.applyAnswerStyle(sb, answer.AnswerStyle.DEFAULT);
                    }
                }
            }
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. The 300 ms here plus 100 ms inside PracticeDelayedTask let the new
            // styles show before answerListener is told.
            new Handler().postDelayed(new PracticeDelayedTask(practiceFragment, i, i2, 1), 300L);
        } else if (i == -1 && i2 == -1) {
            IndexChangeListener indexChangeListener = practiceFragment.examCallback;
            if (indexChangeListener != null) {
                indexChangeListener.onIndexChange(practiceFragment.questionIndex);
            }
        }
    }

    /**
     * Type 0 relays the selection to the fragment's reviewSaveListener. Other types parse str as
     * "item.choice" with a 1-based item; for example, "2.3" becomes choice 3 for item index 1 and
     * is handed to itemClickListener on the UI thread.
     */
    @Override // app.callback2.SelectListener
    public void onSelect(String str) {
        switch (this.type) {
            case 0:
                com.belmevex.mytest.fragment.home.new_exam.ExamHomeCallbacks examHomeCallbacks = this.fragment.reviewSaveListener;
                if (examHomeCallbacks != null) {
                    examHomeCallbacks.onSelect(str);
                    return;
                }
                return;
            default:
                ExamQuestionFragment practiceFragment = this.fragment;
                if (str == null || str.isEmpty()) {
                    return;
                }
                // split takes a regex, so the dot is escaped. Strings without exactly one
                // separating dot, such as "2" or "1.2.3", are ignored.
                String[] split = str.split("\\.");
                if (split.length == 2) {
                    try {
                        int parseInt = Integer.parseInt(split[1]);
                        int i = Integer.parseInt(split[0]) - 1;
                        // Without an attached activity the selection is dropped.
                        if (practiceFragment.getActivity() != null) {
                            practiceFragment.getActivity().runOnUiThread(new PracticeDelayedTask(practiceFragment, parseInt, i, 0));
                        }
                        return;
                    } catch (NumberFormatException unused) {
                        return;
                    }
                }
                return;
        }
    }

    /**
     * Type 1 posts ExamUiTask(2) to the UI thread when an activity is held. Type 3 toggles
     * playback, type 4 seeks forward and the rest seek back. Each seek keeps the seek bar and time
     * text matched to the player's new position in milliseconds.
     */
    @Override // app.callback2.Command
    public void execute() {
        switch (this.type) {
            case 1:
                ExamQuestionFragment practiceFragment = this.fragment;
                Activity activity = practiceFragment.activity;
                if (activity != null) {
                    activity.runOnUiThread(new ExamUiTask(practiceFragment, 2));
                    return;
                }
                return;
            case 3:
                this.fragment.togglePlayback();
                return;
            case 4:
                ExamQuestionFragment practiceFragment2 = this.fragment;
                MediaPlayer mediaPlayer = practiceFragment2.mediaPlayer;
                if (mediaPlayer != null) {
                    // Forward 5 s, clamped to the end. With a duration of 60000, position 10000
                    // seeks to 15000, but 57000 exceeds 55000 and seeks to 60000.
                    int duration = mediaPlayer.getCurrentPosition() <= practiceFragment2.mediaPlayer.getDuration() - 5000 ? practiceFragment2.mediaPlayer.getCurrentPosition() + 5000 : practiceFragment2.mediaPlayer.getDuration();
                    practiceFragment2.mediaPlayer.seekTo(duration);
                    practiceFragment2.binding.audioBar.seekBar.setProgress(duration);
                    practiceFragment2.updateTimeText();
                    return;
                }
                return;
            default:
                ExamQuestionFragment practiceFragment3 = this.fragment;
                MediaPlayer mediaPlayer2 = practiceFragment3.mediaPlayer;
                if (mediaPlayer2 != null) {
                    // Back 5 s, clamped at the start. Position 8000 seeks to 3000, while 3000
                    // seeks to 0.
                    int currentPosition = mediaPlayer2.getCurrentPosition() >= 5000 ? practiceFragment3.mediaPlayer.getCurrentPosition() - 5000 : 0;
                    practiceFragment3.mediaPlayer.seekTo(currentPosition);
                    practiceFragment3.binding.audioBar.seekBar.setProgress(currentPosition);
                    practiceFragment3.updateTimeText();
                    return;
                }
                return;
        }
    }
}
