/*
 * Auto-advances the premium page slider on a five-second countdown that ignores ticks. On finish
 * it moves to the next page, notifies the fragment's callback, wraps past page 3 back to 0, and
 * restarts the fragment's timer.
 */
package com.belmevex.mytest.fragment.home;

import android.os.CountDownTimer;
import android.util.Log;

class PremiumSlideTimer extends CountDownTimer {

    public final UpgradeFragment owner;

    public PremiumSlideTimer(UpgradeFragment owner) {
        super(5000L, 1000L);
        this.owner = owner;
    }

    @Override
    public final void onTick(long millisUntilFinished) { }

    @Override
    public final void onFinish() {
        UpgradeFragment self = owner;

        self.currentPage = self.view_pager_premium.getCurrentItem() + 1;
        if (self.callback != null) self.callback.execute();
        if (self.currentPage == 4) {
            self.currentPage = 0;
        }
        try {
            self.view_pager_premium.setCurrentItem(self.currentPage, true);
        } catch (OutOfMemoryError e) {
            Log.e("error", "OutOfMemoryError");
        } catch (java.lang.IllegalStateException e) {
            Log.e("error", "IllegalStateException");
        }
        // The timer restarts even when changing the page threw, so the slideshow keeps cycling.
        self.countdownTimer.start();
    }
}
