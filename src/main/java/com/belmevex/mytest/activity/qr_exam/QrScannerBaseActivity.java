/*
 * Base for the QR scanner activity that runs Hilt member injection at most once per instance.
 */
package com.belmevex.mytest.activity.qr_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class QrScannerBaseActivity extends BaseActivity {

    public boolean injected24 = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected24) {
            // The flag is set before injecting, so a repeat call skips the work. The cast fails
            // for any subclass other than QRScannerActivity.
            this.injected24 = true;
            ((QRScannerActivityInjector) generatedComponent()).injectMembers(
                    (QRScannerActivity) this);
        }
    }

    public QrScannerBaseActivity() {}
}
