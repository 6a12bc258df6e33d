/*
 * Listener that starts PrepareTestActivity's one-time injection when its context becomes
 * available.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class PrepareTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final PrepareTestActivity activity;

    public PrepareTestInjectListener(PrepareTestActivity prepareTestActivity) {
        this.activity = prepareTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeat callbacks do nothing, because the injected9 flag guards the call.
        this.activity.injectIfNeeded();
    }
}
