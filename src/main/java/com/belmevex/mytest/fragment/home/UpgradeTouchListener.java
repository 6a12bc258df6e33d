/*
 * Pauses the fragment's countdown timer while a finger is down on the view and starts it again
 * when the touch ends or is cancelled. It returns false on every path, so the event is never
 * consumed.
 */
package com.belmevex.mytest.fragment.home;

import android.view.MotionEvent;
import android.view.View;

public final class UpgradeTouchListener implements View.OnTouchListener {
    public final UpgradeFragment fragment;

    public UpgradeTouchListener(UpgradeFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        UpgradeFragment mainFragment = this.fragment;
        mainFragment.getClass();
        int action = event.getAction();
        // 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; other actions leave the timer as it is.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return false;
            }
            mainFragment.countdownTimer.start();
            return false;
        }
        // Cancelling on ACTION_DOWN keeps the timer from running while the user is touching the
        // view.
        mainFragment.countdownTimer.cancel();
        return false;
    }
}
