package com.belmevex.mytest.activity.jlpt.new_exam;

class ListTestInjectListener implements b.f_2 {
    public final ListTestActivity activity;

    public ListTestInjectListener(ListTestActivity listTestActivity) {
        this.activity = listTestActivity;
    }

    @Override
    public final void a(androidx.activity.r_2 source) {
        // Only delegates; injectIfNeeded's flag keeps repeated callbacks from injecting twice.
        this.activity.injectIfNeeded();
    }
}
