package com.belmevex.mytest.activity.theory.game;

class GameWriteBackPressCallback implements b.f_2 {
    public final GameWriteActivity activity;

    public GameWriteBackPressCallback(GameWriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Repeat calls do nothing once the members have been injected.
     */
    @Override
    public final void a(androidx.activity.r_2 context) {
        this.activity.injectIfNeeded();
    }
}
