/*
 * Counts down a given duration in one-second ticks and writes the time left into a TextView. The
 * view is made visible on the first tick and hidden when the timer finishes. No tick happens until
 * start(), inherited from CountDownTimer, is called.
 */
package com.belmevex.mytest.activity.online_test.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

class CountdownTextTimer extends CountDownTimer {
    public final TextView textView;
    public final String suffix;
    public CountdownTextTimer(long millis, TextView textView, String suffix) {
        super(millis, 1000);
        this.textView = textView;
        this.suffix = suffix;
    }

    @Override
    public void onFinish() {
        textView.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if(textView.getVisibility() != View.VISIBLE) {
            textView.setVisibility(View.VISIBLE);
        }
        // Worked example: 90,061,000 ms is 90,061 s, which splits into 1 day, 1 hour, 1 minute and
        // 1 second and shows as "01 <suffix> 01:01:01". Values above 10 print as they are and the
        // rest get two-digit zero padding, so 10 still shows as "10".
        int seconds = (int) (millisUntilFinished / 1000) % 60;
        int minutes = (int) ((millisUntilFinished / (1000 * 60)) % 60);
        // Hours wrap at 24 because whole days are counted separately in daysLeft.
        int hours   = (int) ((millisUntilFinished / (1000 * 60 * 60)) % 24);
        int daysLeft = (int) (millisUntilFinished / (1000 * 60 * 60 * 24));
        String time;
        // the day count with its suffix is only shown while at least one full day remains
        if(daysLeft >= 1) {
            time = (daysLeft > 10 ? daysLeft : String.format(Locale.ENGLISH, "%02d", daysLeft)) + " " + suffix + " " + (hours > 10 ? hours : String.format(Locale.ENGLISH, "%02d", hours)) + ":" + (minutes > 10 ? minutes : String.format(Locale.ENGLISH, "%02d", minutes)) + ":" + (seconds > 10 ? seconds : String.format(Locale.ENGLISH, "%02d", seconds));
        } else {
            time = (hours > 10 ? hours : String.format(Locale.ENGLISH, "%02d", hours)) + ":" + (minutes > 10 ? minutes : String.format(Locale.ENGLISH, "%02d", minutes)) + ":" + (seconds > 10 ? seconds : String.format(Locale.ENGLISH, "%02d", seconds));
        }
        textView.setText(time);
    }
}
