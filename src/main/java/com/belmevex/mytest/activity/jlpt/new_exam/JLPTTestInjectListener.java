package com.belmevex.mytest.activity.jlpt.new_exam;

class JLPTTestInjectListener implements b.f_2 {
    public final JLPTTestActivity activity;

    public JLPTTestInjectListener(JLPTTestActivity jLPTTestActivity) {
        this.activity = jLPTTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; injectIfNeeded's flag keeps repeated callbacks from injecting twice.
        this.activity.injectIfNeeded();
    }
}
