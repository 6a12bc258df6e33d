/*
 * Runs on the UI thread once enough of the scratch card is cleared: shows the success toast, calls
 * setupLinkText, then replaces the fragment's timer with a new CountdownTimerHelper built from
 * 172800L and its countDownListener, and starts it.
 */
package com.belmevex.mytest.fragment.recap;

import android.widget.Toast;

import com.belmevex.mytest.R;
import com.belmevex.mytest.utils.other.CountdownTimerHelper;

public final class ToastAndTimerRunnable implements Runnable {
    public final RecapRevealListener revealListener;

    @Override
    public final void run() {
        RecapTaskFragment recapTaskFragment = this.revealListener.layoutListener.fragment;
        Toast.makeText(recapTaskFragment.getActivity(), recapTaskFragment.getString(R.string.scratch_success_toast), Toast.LENGTH_SHORT).show();
        recapTaskFragment.setupLinkText();
        recapTaskFragment.timer = new CountdownTimerHelper(172800L, recapTaskFragment.countDownListener);
        recapTaskFragment.timer.start2();
    }

    public ToastAndTimerRunnable(RecapRevealListener recapRevealListener) {
        this.revealListener = recapRevealListener;
    }
}
