package com.belmevex.mytest.utils.doubleclick;

import android.view.View;

/**
 * Deferred check posted by DoubleClickListener; it reads the shared click count only after the
 * delay window has passed.
 */
class DoubleClickTask implements Runnable {

    public final DoubleClickListener doubleClickListener;
    public final View view;

    public DoubleClickTask(DoubleClickListener doubleClickListener, View view) {
        this.doubleClickListener = doubleClickListener;
        this.view = view;
    }

    // Runs after the click delay and reports a double click when two or more clicks were counted.
    @Override
    public final void run() {
        int clickCount = doubleClickListener.clickCount;
        DoubleClickCallback callback = doubleClickListener.callback;
        if (clickCount >= 2) {
            callback.onDoubleClick();
        }
        // The count is reset on every run, so a lone click is dropped and the next window starts
        // from zero.
        doubleClickListener.clickCount = 0;
    }

}
