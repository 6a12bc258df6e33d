/*
 * Receives the result of an AdMob interstitial load started by App.loadAdmobInterstitial. On
 * success it stores the ad on the App and attaches an AdmobFullScreenCallback that carries this
 * object, so the later reload reuses the same App and ad config. On failure it drops any cached ad
 * and, if analytics is ready, logs an ads_error event with the load code and source admob.
 */
package com.belmevex.mytest.application;

import android.os.Bundle;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.belmevex.mytest.utils.AppHelpers;

class AdmobLoadCallback extends InterstitialAdLoadCallback {
    public final App app;
    public final PreferenceHelper adConfig;

    public AdmobLoadCallback(App app, PreferenceHelper adConfig) {
        this.app = app;
        this.adConfig = adConfig;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        app.interstitialAd = interstitialAd;
        app.interstitialAd.setFullScreenContentCallback(new AdmobFullScreenCallback(this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        app.interstitialAd = null;
        // firebaseAnalytics is assigned in App.onCreate, and logging is skipped while it is still
        // null.
        if (app.firebaseAnalytics != null) {
            Bundle bundle = AppHelpers.bundleOf("action", "load_ads");
            bundle.putString("code", String.valueOf(loadAdError.getCode()));
            bundle.putString("source", "admob");
            app.firebaseAnalytics.logEvent("ads_error", bundle);
        }
    }
}
