/*
 * Runs member injection on the certificate screen as soon as its context becomes available, so
 * injected fields are filled before onCreate reads them.
 */
package com.belmevex.mytest.activity.user.event_certificate;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

class ActivityContextListener implements OnContextAvailableListener {
    public final EventGetCertificateActivity activity;

    public ActivityContextListener(EventGetCertificateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        activity.injectIfNeeded();
    }
}
