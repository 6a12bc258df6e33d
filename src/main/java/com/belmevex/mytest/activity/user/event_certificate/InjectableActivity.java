/*
 * Guards member injection with a flag, so repeated context-available callbacks inject the activity
 * only once, through the Hilt-generated component.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import com.belmevex.mytest.activity.BaseActivity;

abstract class InjectableActivity extends BaseActivity {
    public boolean injected = false;

    @Override
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            ((EventGetCertificateComponent) generatedComponent()).inject((EventGetCertificateActivity) this);
        }
    }
}
