/*
 * Applies a test result to ResultOnlineTestActivity, either showing the score in place or handing
 * off to ResultAdviseActivity. The choice depends on the remaining test turns stored in appHelper
 * and on whether the activity was opened for an event, and every branch decrements the turn count
 * by one. resultTest drives the on-screen score, while onlineTest supplies the SCORE extra for the
 * advice screen. It changes views, so it must run on the main thread.
 */
package com.belmevex.mytest.activity.online_test.activity;

import android.content.Intent;

import com.belmevex.mytest.activity.advise.ResultAdviseActivity;
import com.belmevex.mytest.model.my_model.online_test_model.ResultOnlineTest;

import java.util.Locale;

public final class ResultScoreRunnable implements Runnable {
    public final ResultOnlineTest onlineTest;
    public final ResultOnlineTestActivity resultActivity;
    public final ResultOnlineTest resultTest;

    public ResultScoreRunnable(ResultOnlineTestActivity resultOnlineTestActivity, ResultOnlineTest onlineTest2, ResultOnlineTest resultOnlineTest) {
        this.resultActivity = resultOnlineTestActivity;
        this.onlineTest = onlineTest2;
        this.resultTest = resultOnlineTest;
    }

    @Override
    public final void run() {
        // Turns are read before any change, and this value, not the decremented one, goes into the
        // TURN extra.
        int l02 = this.resultActivity.appHelper.getTestTurns();
        // Outside an event, a remaining turn leads to the advice screen instead of the score
        if (l02 <= 0 || this.resultActivity.eventId != -1) {
            // At zero or below the count keeps dropping; for example, 0 becomes -1.
            this.resultActivity.appHelper.setTestTurns(l02 - 1);
            ResultOnlineTestActivity resultOnlineTestActivity = this.resultActivity;
            resultOnlineTestActivity.score = this.resultTest.getEvent().getResultScoreTotal().intValue();
            // Integer percentage, truncated: 37 of 50 gives 3700 / 50 = 74. A maximum score of 0
            // would throw ArithmeticException, so getScore must be non-zero.
            int intValue = (this.resultTest.getEvent().getResultScoreTotal().intValue() * 100) / this.resultTest.getEvent().getScore().intValue();
            this.resultActivity.tv_percent.setText(String.format(Locale.ENGLISH, "%d%%", Integer.valueOf(intValue)));
            // Clamped to at least 1, so a 0% result still sets progress 1.
            this.resultActivity.pb_result.setProgress(Math.max(intValue, 1));
            // Above 79 is green with tier 1, 50 to 79 is yellow with tier 2, and 49 or less is red
            // with tier 4; the 74 from the example lands on yellow.
            if (intValue > 79) {
                this.resultActivity.pb_result.setProgressDrawable(this.resultActivity.curved_progress_bar_green);
                ResultOnlineTestActivity.setTopTexts(this.resultActivity, 1);
            } else if (intValue > 49) {
                this.resultActivity.pb_result.setProgressDrawable(this.resultActivity.curved_progress_bar_yellow);
                ResultOnlineTestActivity.setTopTexts(this.resultActivity, 2);
            } else {
                this.resultActivity.pb_result.setProgressDrawable(this.resultActivity.curved_progress_bar_red);
                ResultOnlineTestActivity.setTopTexts(this.resultActivity, 4);
            }
            this.resultActivity.tv_result.setText(String.format(Locale.ENGLISH, this.resultActivity.result, this.resultTest.getEvent().getResultScoreTotal(), this.resultTest.getEvent().getScore()));
            ResultOnlineTestActivity resultOnlineTestActivity2 = this.resultActivity;
            resultOnlineTestActivity2.setViewState(true, false, false);
        } else if (l02 == 2) {
            this.resultActivity.trackEvent(null, "Event_Testonline_Complete1");
            this.resultActivity.appHelper.setTestTurns(l02 - 1);
            Intent intent = new Intent(this.resultActivity, ResultAdviseActivity.class);
            intent.putExtra("TURN", l02);
            intent.putExtra("LEVEL", this.resultActivity.level);
            // SCORE comes from onlineTest, not resultTest, and finish closes the result screen so
            // going back does not return to it.
            intent.putExtra("SCORE", this.onlineTest.getEvent().getResultScoreTotal());
            this.resultActivity.startActivity(intent);
            this.resultActivity.finish();
        } else if (l02 == 1) {
            this.resultActivity.trackEvent(null, "Event_Testonline_Complete2");
            this.resultActivity.appHelper.setTestTurns(l02 - 1);
            Intent intent2 = new Intent(this.resultActivity, ResultAdviseActivity.class);
            intent2.putExtra("TURN", l02);
            intent2.putExtra("LEVEL", this.resultActivity.level);
            intent2.putExtra("SCORE", this.onlineTest.getEvent().getResultScoreTotal());
            this.resultActivity.startActivity(intent2);
            this.resultActivity.finish();
        } else {
            this.resultActivity.appHelper.setTestTurns(l02 - 1);
            Intent intent3 = new Intent(this.resultActivity, ResultAdviseActivity.class);
            intent3.putExtra("TURN", l02);
            intent3.putExtra("LEVEL", this.resultActivity.level);
            intent3.putExtra("SCORE", this.onlineTest.getEvent().getResultScoreTotal());
            this.resultActivity.startActivity(intent3);
            this.resultActivity.finish();
        }
    }
}
