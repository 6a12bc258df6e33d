/*
 * Listener that starts ResultTestActivity's one-time injection when its context becomes available.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class ResultTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ResultTestActivity activity;

    public ResultTestInjectListener(ResultTestActivity resultTestActivity) {
        this.activity = resultTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeat callbacks do nothing, because the injected11 flag guards the call.
        this.activity.injectIfNeeded();
    }
}
