/*
 * A ChartAnimatable with no methods of its own; its only member is an inner Runnable class.
 */
package com.belmevex.mytest.view.chartsview.animation;

import android.os.SystemClock;

public class NoOpChartAnimator implements ChartAnimatable {
    class ChartUptimeRunnable implements Runnable {
        @Override
        public final void run() {
            SystemClock.uptimeMillis();
            throw null;
        }
    }
}
