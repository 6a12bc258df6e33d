/*
 * Applies setTabTypeface to the first tab, index 0, each time it is run.
 */
package com.belmevex.mytest.activity.dict;

public final class DictFirstTabRunnable implements Runnable {

    public final DictActivity activity;

    public DictFirstTabRunnable(DictActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.setTabTypeface(0);
    }
}
