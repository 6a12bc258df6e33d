package com.belmevex.mytest.activity.practice;

/**
 * When a context is available, runs the activity's injection before it is used.
 */
class ContextAvailableListener implements  b.f_2  {
    public final PracticeAnswerActivity activity;

    public ContextAvailableListener(PracticeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(androidx.activity.r_2 context) {
        activity.injectIfNeeded();
    }
}
