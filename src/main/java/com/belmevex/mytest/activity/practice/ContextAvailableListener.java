/*
 * Forwards a PracticeAnswerActivity's context-available event to its injectIfNeeded, so injection
 * runs as soon as the activity gets a context.
 */
package com.belmevex.mytest.activity.practice;

class ContextAvailableListener implements  androidx.activity.contextaware.OnContextAvailableListener  {
    public final PracticeAnswerActivity activity;

    public ContextAvailableListener(PracticeAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectIfNeeded();
    }
}
