package com.belmevex.mytest.activity.qr_exam;

class QrScannerBackCallback implements b.f_2 {
    public final QRScannerActivity activity;

    public QrScannerBackCallback(QRScannerActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggers the one-time injection of the scanner screen; repeat calls do nothing.
     */
    @Override
    public final void a(androidx.activity.r_2 owner) {
        activity.injectIfNeeded();
    }
}
