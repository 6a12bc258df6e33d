/*
 * Context-available listener that calls the LevelActivity's injectIfNeeded as soon as the activity
 * obtains a context, which triggers its one-time injection.
 */
package com.belmevex.mytest.activity.practice;

class LevelBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final LevelActivity activity;

    public LevelBackCallback(LevelActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.injectIfNeeded();
    }
}
