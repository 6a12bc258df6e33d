package com.belmevex.mytest.activity.practice;

/**
 * When a context is available, runs the activity's injection before it is used.
 */
class LevelBackCallback implements b.f_2 {
    public final LevelActivity activity;

    public LevelBackCallback(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        activity.injectIfNeeded();
    }
}
