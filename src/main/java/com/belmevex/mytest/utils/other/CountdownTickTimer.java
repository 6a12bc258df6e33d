/*
 * Counts down the helper's duration with one-second ticks, passing each tick as whole seconds, and
 * then the finish, to the helper's listener when one is set.
 */
package com.belmevex.mytest.utils.other;

import android.os.CountDownTimer;

class CountdownTickTimer extends CountDownTimer {
    public final CountdownTimerHelper helper;

    public CountdownTickTimer(final CountdownTimerHelper helper, final long millis) {
        super(millis, 1000L);
        this.helper = helper;
    }

    @Override
    public final void onFinish() {
        if (this.helper.listener != null) {
            this.helper.listener.onFinish();
        }
    }

    @Override
    public final void onTick(final long millisLeft) {
        // Integer division floors the value, so 2999 ms left reports 2 seconds.
        long seconds = millisLeft / 1000L;
        if (this.helper.listener != null) {
            this.helper.listener.onTick(seconds);
        }
    }
}
