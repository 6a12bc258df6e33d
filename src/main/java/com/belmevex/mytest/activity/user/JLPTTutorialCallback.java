package com.belmevex.mytest.activity.user;

/**
 * Forwards the context-available event to the activity so its injection runs before the activity
 * is used.
 */
class JLPTTutorialCallback implements b.f_2 {
    public final JLPTTutorialActivity activity;

    public JLPTTutorialCallback(JLPTTutorialActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(androidx.activity.r_2 owner) {
        // Safe to call more than once, because injectIfNeeded only injects on the first call.
        activity.injectIfNeeded();
    }
}
