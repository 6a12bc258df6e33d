/*
 * Receives the Pangle SDK init result from App.onCreate. Success triggers App.loadPagInterstitial,
 * while failure logs an ads_error event with action init_sdk and the error code when analytics is
 * ready.
 */
package com.belmevex.mytest.application;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.belmevex.mytest.utils.AppHelpers;

class PagInitListener implements PAGSdk.PAGInitCallback {
    public final App app;

    public PagInitListener(App app) {
        this.app = app;
    }

    @Override
    public final void success() {
        App.loadPagInterstitial(app);
    }

    @Override
    public final void fail(int code, String message) {
        if (app.firebaseAnalytics != null) {
            Bundle bundle = AppHelpers.bundleOf("action", "init_sdk");
            bundle.putString("code", String.valueOf(code));
            bundle.putString("source", "pangle");
            app.firebaseAnalytics.logEvent("ads_error", bundle);
        }
    }
}
