/*
 * Base for the PDF detail activity that runs Hilt member injection at most once per instance.
 */
package com.belmevex.mytest.activity.qr_exam;

import com.belmevex.mytest.activity.BaseActivity;

abstract class DetailViewPdfBaseActivity extends BaseActivity {

    public boolean injected21 = false;

    @Override
    public final void injectIfNeeded() {
        if (!this.injected21) {
            // The flag is set before injecting, so a repeat call skips the work. The cast fails
            // for any subclass other than DetailViewPdfActivity.
            this.injected21 = true;
            ((DetailViewPdfInjector) generatedComponent()).injectDetailViewPdfActivity(
                    (DetailViewPdfActivity) this);
        }
    }

    public DetailViewPdfBaseActivity() {}
}
