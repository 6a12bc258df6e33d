package com.belmevex.mytest.activity.qr_exam;

class IntroduceQrBackCallback implements b.f_2 {
    public final IntroduceQrCodeActivity activity;

    public IntroduceQrBackCallback(IntroduceQrCodeActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggers the one-time injection of the intro screen; repeat calls do nothing.
     */
    @Override
    public final void a(androidx.activity.r_2 owner) {
        activity.injectIfNeeded();
    }
}
