/*
 * Runs one of two actions for its BsDownloadTheoryFragment: action 0 posts a DialogRunnable with
 * code 2, and any other action dismisses the fragment.
 */
package com.belmevex.mytest.view.dialog;

import android.os.Handler;
import android.os.Looper;

public final class DownloadTheoryClickListener implements app.callback2.Command {

    public final int action;
    public final BsDownloadTheoryFragment fragment;

    public DownloadTheoryClickListener(BsDownloadTheoryFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void execute() {
        switch (action) {
            case 0:
                // Posting to the main looper keeps the runnable on the UI thread, whatever thread
                // execute() is called on.
                new Handler(Looper.getMainLooper()).post(new DialogRunnable(this.fragment, 2));
                break;
            default:
                this.fragment.dismiss();
                break;
        }
    }
}
