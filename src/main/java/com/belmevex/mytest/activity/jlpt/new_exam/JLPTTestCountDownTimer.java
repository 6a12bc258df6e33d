/*
 * Drives the per-section countdown of a JLPT test: each one-second tick writes the remaining time
 * into the activity and shows it as m:ss. On expiry the test either moves to the next tab and
 * restarts the timer, or, on the last tab, submits only when autoSubmit is set.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.belmevex.mytest.R;

class JLPTTestCountDownTimer extends CountDownTimer {
    public final JLPTTestActivity activity;

    public JLPTTestCountDownTimer(JLPTTestActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        if (activity.countDownTimer != null)
            activity.countDownTimer.cancel();

        int idx = activity.binding.tabLayout.getSelectedTabPosition();
        if (idx == activity.binding.tabLayout.getTabCount() - 1) {
            if (activity.autoSubmit)
                activity.submitExam();
        }else {
            Toast.makeText(activity, activity.getString(R.string.time_out), Toast.LENGTH_SHORT).show();
            activity.currentPage = idx + 1;
            activity.binding.tabLayout.selectTab(activity.binding.tabLayout.getTabAt(activity.currentPage), true);
            activity.startCountdownTimer();
        }
    }

    @Override
    public final void onTick(long millisLeft) {
        activity.timerRunning = true;
        // Adds a fixed 1000 ms per tick callback rather than measuring the time that really
        // passed.
        activity.elapsedMillis += 1000L;
        activity.remainingMillis = millisLeft;
        // Example: millisLeft 125000 gives minutes 2 and seconds 5, shown as "2:05" after the zero
        // padding below.
        activity.minutes = (int)((millisLeft / 60000L));
        activity.seconds = (int)((millisLeft % 60000L) / 1000L);
        String str = activity.minutes + ":";
        if (activity.seconds < 10)
            str = str + "0";
        str = str + activity.seconds;
        activity.binding.timerView.setText(str);
    }
}
