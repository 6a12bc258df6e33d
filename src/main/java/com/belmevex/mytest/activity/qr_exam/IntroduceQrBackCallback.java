/*
 * Waits for the QR introduction activity's context to become available, then has that activity run
 * its one-time member injection.
 */
package com.belmevex.mytest.activity.qr_exam;

class IntroduceQrBackCallback implements androidx.activity.contextaware.OnContextAvailableListener {
    public final IntroduceQrCodeActivity activity;

    public IntroduceQrBackCallback(IntroduceQrCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context owner) {
        activity.injectIfNeeded();
    }
}
