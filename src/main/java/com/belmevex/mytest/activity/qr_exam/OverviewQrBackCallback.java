package com.belmevex.mytest.activity.qr_exam;

class OverviewQrBackCallback implements b.f_2 {
    public final OverviewExamQrCodeActivity activity;

    public OverviewQrBackCallback(OverviewExamQrCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggers the one-time injection of the overview screen; repeat calls do nothing.
     */
    @Override
    public final void a(androidx.activity.r_2 owner) {
        activity.injectIfNeeded();
    }
}
