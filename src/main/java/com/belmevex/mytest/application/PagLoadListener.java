/*
 * Stores a loaded Pangle interstitial on the App and attaches a PagInteractionListener so that
 * dismissal triggers the next load. On error it drops the cached ad, so showInterstitial falls
 * through to AppLovin MAX, and it logs ads_error with source pangle and the code if analytics is
 * ready.
 */
package com.belmevex.mytest.application;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd;
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener;
import com.belmevex.mytest.utils.AppHelpers;

class PagLoadListener implements PAGInterstitialAdLoadListener {
    public final App app;

    public PagLoadListener(App app) {
        this.app = app;
    }

    @Override
    public final void onAdLoaded(PAGInterstitialAd ad) {
        app.pagInterstitialAd = ad;
        app.pagInterstitialAd.setAdInteractionListener(new PagInteractionListener(this));
    }

    @Override
    public final void onError(int code, String message) {
        app.pagInterstitialAd = null;
        if (app.firebaseAnalytics != null) {
            Bundle bundle = AppHelpers.bundleOf("action", "load_ads");
            bundle.putString("code", String.valueOf(code));
            bundle.putString("source", "pangle");
            app.firebaseAnalytics.logEvent("ads_error", bundle);
        }
    }
}
