/*
 * After an online test's results return, either shows the score on the result screen or forwards
 * to the advice screen. Each run reads the advice turn count from appHelper and stores it minus
 * one. A count above 0, together with a non-empty advice list from the remote exam, opens
 * ResultAdviseActivity and closes the result screen; otherwise the percent, progress bar and texts
 * are filled in.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_test;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.belmevex.mytest.utils.AppHelpers;
import com.belmevex.mytest.R;
import com.belmevex.mytest.data.my_model.online_test_model.ResultOnlineTest;
import com.belmevex.mytest.data.other.RemoteOnlineExam;
import com.belmevex.mytest.mvvm.view.activity.event.ResultAdviseActivity;

import java.util.Locale;

class ScoreUpdateTask implements Runnable {
    private final ResultOnlineTest firstTest;
    private final ResultOnlineTest secondTest;
    private final ResultOnlineTestActivity activity;

    /**
     * first supplies the score passed to the advice screen, and second supplies the numbers shown
     * on this screen.
     */
    public ScoreUpdateTask(ResultOnlineTestActivity activity, ResultOnlineTest first, ResultOnlineTest second) {
        this.activity = activity;
        this.firstTest = first;
        this.secondTest = second;
    }

    @Override
    public final void run() {
        // testCount is the advice turn count (seeded from the remote event's icon_advise) before
        // the decrement. The stored count drops even when it is already 0 or below.
        int testCount = activity.appHelper.getNumberShowFloatIconConfig();
        activity.appHelper.setNumberShowFloatIconConfig(testCount - 1);

        RemoteOnlineExam exam = activity.appHelper.getRemoteOnlineExam();
        if (testCount <= 0 || exam == null || exam.getAdvises() == null || exam.getAdvises().isEmpty()) {
            // No advice available: show the score on this screen
            ResultOnlineTest result = secondTest;
            int total = result.getEvent().getResultScoreTotal();
            int score = result.getEvent().getScore();
            // Integer percent of the result score total over the score, truncated. For example, a
            // total of 45 and a score of 60 give 4500 / 60 = 75, which falls in the middle band.
            int percent = total * 100 / score;

            AppHelpers.setTextWithSuffix(percent, "%", activity.binding.tvPercent);
            // A percent of zero still shows a progress of 1, so the bar is never empty.
            activity.binding.progressScore.setProgress(Math.max(percent, 1));

            // Bands: above 79 uses drawable 8 and text set 1, 50 to 79 uses drawable 2 and set 2,
            // and 49 or less uses drawable 12 and the fallback set through level 4.
            if (percent > 79) {
                activity.binding.progressScore.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.progress_item_bg_8));
                ResultOnlineTestActivity.setResultTexts(activity, 1);
            } else if (percent > 49) {
                activity.binding.progressScore.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.progress_item_bg_2));
                ResultOnlineTestActivity.setResultTexts(activity, 2);
            } else {
                activity.binding.progressScore.setProgressDrawable(ContextCompat.getDrawable(activity, R.drawable.progress_item_bg_12));
                ResultOnlineTestActivity.setResultTexts(activity, 4);
            }

            activity.binding.tvScore.setText(String.format(Locale.ENGLISH, activity.getString(R.string.txt_result_online_test_4), result.getEvent().getResultScoreTotal(), result.getEvent().getScore()));
            activity.setSectionVisibility(true, false, false);
        } else {
            // Only turns 2 and 1 are logged, each under its own event name; any other count above
            // 0 opens the advice screen without logging.
            if (testCount == 2) {
                activity.logFirebaseEvent(null, "Event_Testonline_Complete1");
            } else if (testCount == 1) {
                activity.logFirebaseEvent(null, "Event_Testonline_Complete2");
            }

            Intent intent = new Intent(activity, ResultAdviseActivity.class);
            intent.putExtra("TURN", testCount);
            intent.putExtra("LEVEL", activity.level);
            intent.putExtra("SCORE", firstTest.getEvent().getResultScoreTotal());
            activity.startActivity(intent);
            // finish removes the result screen, so going back from the advice screen does not
            // return to it.
            activity.finish();
        }
    }
}
