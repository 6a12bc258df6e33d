package com.belmevex.mytest.activity.jlpt.new_exam;

class ResultTestInjectListener implements b.f_2 {
    public final ResultTestActivity activity;

    public ResultTestInjectListener(ResultTestActivity resultTestActivity) {
        this.activity = resultTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; injectIfNeeded's flag keeps repeated callbacks from injecting twice.
        this.activity.injectIfNeeded();
    }
}
