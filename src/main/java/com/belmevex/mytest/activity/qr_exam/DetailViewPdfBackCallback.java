package com.belmevex.mytest.activity.qr_exam;

class DetailViewPdfBackCallback implements b.f_2 {
    public final DetailViewPdfActivity activity;

    public DetailViewPdfBackCallback(DetailViewPdfActivity activity) {
        this.activity = activity;
    }

    /**
     * Triggers the one-time injection of the PDF screen; repeat calls do nothing.
     */
    @Override
    public final void a(androidx.activity.r_2 owner) {
        activity.injectIfNeeded();
    }
}
