/*
 * Waits for the PDF detail activity's context to become available, then has that activity run its
 * one-time member injection.
 */
package com.belmevex.mytest.activity.qr_exam;

class DetailViewPdfBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfBackCallback(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        activity.injectIfNeeded();
    }
}
