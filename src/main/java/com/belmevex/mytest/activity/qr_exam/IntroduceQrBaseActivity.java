/*
 * Base for the QR introduction activity that runs Hilt member injection at most once per instance.
 */
package com.belmevex.mytest.activity.qr_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class IntroduceQrBaseActivity extends BaseActivity {

    public boolean injected22 = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected22) {
            // The flag is set before injecting, so a repeat call skips the work. The cast fails
            // for any subclass other than IntroduceQrCodeActivity.
            this.injected22 = true;
            ((IntroduceQrInjector) generatedComponent()).injectIntroduceQrCodeActivity(
                    (IntroduceQrCodeActivity) this);
        }
    }

    public IntroduceQrBaseActivity() {}
}
