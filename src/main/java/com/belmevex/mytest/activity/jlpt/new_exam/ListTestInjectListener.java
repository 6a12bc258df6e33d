/*
 * Listener that starts ListTestActivity's one-time injection when its context becomes available.
 */
package com.belmevex.mytest.activity.jlpt.new_exam;

class ListTestInjectListener implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ListTestActivity activity;

    public ListTestInjectListener(ListTestActivity listTestActivity) {
        this.activity = listTestActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context source) {
        // Repeat callbacks do nothing, because the injected8 flag guards the call.
        this.activity.injectIfNeeded();
    }
}
