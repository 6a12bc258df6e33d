package com.belmevex.mytest.activity.jlpt.new_exam;

class PrepareTestInjectListener implements b.f_2 {
    public final PrepareTestActivity activity;

    public PrepareTestInjectListener(PrepareTestActivity prepareTestActivity) {
        this.activity = prepareTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; injectIfNeeded's flag keeps repeated callbacks from injecting twice.
        this.activity.injectIfNeeded();
    }
}
