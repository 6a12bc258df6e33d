package com.belmevex.mytest.activity.theory.game;

class TheoryV2BackPressCallback implements b.f_2 {
    public final GameTheoryV2Activity activity;

    public TheoryV2BackPressCallback(GameTheoryV2Activity activity) {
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
