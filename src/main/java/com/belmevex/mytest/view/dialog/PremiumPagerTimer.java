/*
 * A 3-second countdown that moves the premium view pager forward one page each time it expires,
 * then restarts the fragment's auto-scroll timer.
 */
package com.belmevex.mytest.view.dialog;

import android.os.CountDownTimer;
import android.util.Log;

class PremiumPagerTimer extends CountDownTimer {
    public final BsPremiumFragment fragment;

    public PremiumPagerTimer(BsPremiumFragment fragment)
    {
        super(3000, 1000);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long l) { }

    @Override
    public void onFinish() {
        fragment.currentPage = fragment.view_pager_premium.getCurrentItem();
        fragment.currentPage++;
        // Cycles through four pages: from page 3 the increment gives 4, which wraps to 0.
        if(fragment.currentPage == 4) fragment.currentPage = 0;
        try {
            fragment.view_pager_premium.setCurrentItem(fragment.currentPage, true);
        }catch (OutOfMemoryError e)
        {
            Log.e("error", "OutOfMemoryError");
        }catch (IllegalStateException e)
        {
            Log.e("error", "IllegalStateException");
        }
        // This runs after the try, so the rotation continues even when setCurrentItem failed and
        // only a log line was written.
        fragment.autoScrollTimer.start();
    }
}
