/*
 * Holds a duration in seconds and a listener; start2 converts the seconds to milliseconds, starts
 * a CountdownTickTimer and keeps it in timer. For example, 30 gives a 30000 ms countdown.
 */
package com.belmevex.mytest.utils.other;

import android.os.CountDownTimer;

public class CountdownTimerHelper {
    public final long seconds;
    public CountDownTimer timer;
    public final CountdownListener listener;

    public CountdownTimerHelper(long time, CountdownListener listener) {
        this.seconds = time;
        this.listener = listener;
    }

    public final void start2() {
        this.timer = new CountdownTickTimer(this, this.seconds * 1000L).start();
    }

    public interface CountdownListener {
        void onTick(long time);
        void onFinish();
    }
}
