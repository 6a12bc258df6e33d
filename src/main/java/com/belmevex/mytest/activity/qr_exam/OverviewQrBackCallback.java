/*
 * Waits for the QR exam overview activity's context to become available, then has that activity
 * run its one-time member injection.
 */
package com.belmevex.mytest.activity.qr_exam;

class OverviewQrBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final OverviewExamQrCodeActivity activity;

    public OverviewQrBackCallback(OverviewExamQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        activity.injectIfNeeded();
    }
}
