/*
 * Listener that starts JLPTTestActivity's one-time injection when its context becomes available.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class JLPTTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final JLPTTestActivity activity;

    public JLPTTestInjectListener(JLPTTestActivity jLPTTestActivity) {
        this.activity = jLPTTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeat callbacks do nothing, because the injected7 flag guards the call.
        this.activity.injectIfNeeded();
    }
}
