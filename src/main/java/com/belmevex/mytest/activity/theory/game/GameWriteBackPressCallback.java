/*
 * Calls GameWriteActivity's guarded injectIfNeeded once the activity's Context becomes available,
 * so injection happens on the first dispatch only.
 */
package com.belmevex.mytest.activity.theory.game;

class GameWriteBackPressCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GameWriteActivity activity;

    public GameWriteBackPressCallback(GameWriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.injectIfNeeded();
    }
}
