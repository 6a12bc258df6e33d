/*
 * Base for the QR exam overview activity that runs Hilt member injection at most once per
 * instance.
 */
package com.belmevex.mytest.activity.qr_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class OverviewQrBaseActivity extends BaseActivity {

    public boolean injected23 = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected23) {
            // The flag is set before injecting, so a repeat call skips the work. The cast fails
            // for any subclass other than OverviewExamQrCodeActivity.
            this.injected23 = true;
            ((OverviewQrInjector) generatedComponent()).injectOverviewExamQrCodeActivity(
                    (OverviewExamQrCodeActivity) this);
        }
    }

    public OverviewQrBaseActivity() {}
}
