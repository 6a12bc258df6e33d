/*
 * Calls GameTheoryV2Activity's guarded injectIfNeeded once the activity's Context becomes
 * available, so injection happens on the first dispatch only.
 */
package com.belmevex.mytest.activity.theory.game;

class TheoryV2BackPressCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final GameTheoryV2Activity activity;

    public TheoryV2BackPressCallback(GameTheoryV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        this.activity.injectIfNeeded();
    }
}
