/*
 * Turns single clicks into double-click events: each click bumps the shared clickCount and
 * schedules a DoubleClickTask, which fires the callback when the count reached two or more and
 * then zeroes it.
 */
package com.belmevex.mytest.utils.doubleclick;

import android.os.Handler;
import android.view.View;

public class DoubleClickListener implements View.OnClickListener {
    public int clickCount;
    public final long delayMillis;
    public final DoubleClickCallback callback;
    /**
     * The no-argument Handler binds to the constructing thread's Looper, so the listener must be
     * built on a thread that has one.
     */
    public final Handler handler = new Handler();
    public boolean clicking = false;


    public DoubleClickListener(DoubleClickCallback callback) {
        this.callback = callback;
        this.delayMillis = 200;
    }

    @Override
    public final void onClick(View view) {

        if (!clicking) {
            clicking = true;
            clickCount++;
            DoubleClickTask task = new DoubleClickTask(this, view);
            // Clicks at 0 and 150 ms: the first task runs at 200 ms, sees 2, fires and resets; the
            // second task runs at 350 ms and sees 0.
            handler.postDelayed(task, delayMillis);
            clicking = false;

        }
    }
}
