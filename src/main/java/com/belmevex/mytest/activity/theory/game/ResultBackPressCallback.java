package com.belmevex.mytest.activity.theory.game;

class ResultBackPressCallback implements b.f_2 {
    public final ResultGameActivity activity;

    public ResultBackPressCallback(ResultGameActivity activity) {
        this.activity = activity;
    }

    /**
     * Registered in the ResultGameActivity constructor, so it fires during super.onCreate.
     */
    @Override
    public final void a(androidx.activity.r_2 context) {
        this.activity.injectIfNeeded();
    }
}
