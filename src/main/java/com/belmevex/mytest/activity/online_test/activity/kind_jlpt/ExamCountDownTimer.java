/*
 * Counts the exam down in one-second ticks. Each tick stores the time left in the activity and
 * shows it as M:SS. At the end, the activity's timer is cancelled and the exam finishes only while
 * canFinish is true.
 */
package com.belmevex.mytest.activity.online_test.activity.kind_jlpt;

import android.os.CountDownTimer;

class ExamCountDownTimer extends CountDownTimer {

    public final JLPTOnlineExamActivity activity;

    public ExamCountDownTimer(JLPTOnlineExamActivity userActivity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = userActivity;
    }

    @Override
    public final void onFinish() {
        JLPTOnlineExamActivity userActivity = this.activity;
        CountDownTimer countDownTimer = userActivity.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // ExamCallback mode 10 clears canFinish before it calls onFinish itself, so that path
        // stops the timer without a second finish.
        if (userActivity.canFinish) {
            userActivity.finishExam();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        JLPTOnlineExamActivity userActivity = this.activity;
        userActivity.isExamRunning = true;
        // The timer's own time left is kept, so onEnabled mode 2 restarts from it without drift.
        userActivity.timeRemain = millisUntilFinished;

        // 125000 ms left gives 2 minutes and 125000 % 60000 / 1000 = 5 seconds.
        userActivity.workMinutes = (int) (millisUntilFinished / 60000);
        userActivity.workTime = (int) ((millisUntilFinished % 60000) / 1000);

        StringBuilder sb = new StringBuilder();
        sb.append(userActivity.workMinutes);
        sb.append(":");
        String sb2 = sb.toString();
        // Pads the seconds to two digits, so 2 and 5 show as "2:05", not "2:5".
        if (userActivity.workTime < 10) {
            sb2 = sb2 + "0";
        }
        userActivity.binding.tvTime.setText(sb2 + userActivity.workTime);
    }
}
