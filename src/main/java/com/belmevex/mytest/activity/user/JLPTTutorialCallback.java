/*
 * Calls injectIfNeeded on the given JLPTTutorialActivity when the activity's context becomes
 * available; the owner argument is not used.
 */
package com.belmevex.mytest.activity.user;

class JLPTTutorialCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final JLPTTutorialActivity activity;

    public JLPTTutorialCallback(JLPTTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        activity.injectIfNeeded();
    }
}
