/*
 * Calls injectIfNeeded on a MainActivity once its context exists; the flag in MainActivityBase
 * makes any repeat call a no-op.
 */
package com.belmevex.mytest.activity;

class MainActivityContextListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final MainActivity activity;

    public MainActivityContextListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectIfNeeded();
    }
}
