/*
 * Registered by ResultGameActivity's constructor. When the activity's Context becomes available,
 * it calls injectIfNeeded, which injects only on its first call.
 */
package com.belmevex.mytest.activity.theory.game;

class ResultBackPressCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final ResultGameActivity activity;

    public ResultBackPressCallback(ResultGameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.injectIfNeeded();
    }
}
