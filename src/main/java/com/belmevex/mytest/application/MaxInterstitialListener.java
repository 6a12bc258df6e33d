/*
 * Listens to one AppLovin MAX interstitial created by App.loadMaxInterstitial. When the ad loads,
 * it shows it right away only if the caller asked for that and gave an activity. After the ad is
 * hidden it reloads the same instance, and load failures are logged to Firebase Analytics as
 * ads_error with source applovin.
 */
package com.belmevex.mytest.application;

import android.os.Bundle;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.belmevex.mytest.activity.BaseActivity;
import com.belmevex.mytest.utils.AppHelpers;

class MaxInterstitialListener implements MaxAdListener {
    public final App app;
    /**
     * Shared with App.loadMaxInterstitial. Clearing it after the first show keeps the reload in
     * onAdHidden from showing again automatically.
     */
    public final boolean[] isLoadShowArr;
    public final BaseActivity baseActivity;

    public MaxInterstitialListener(App app, boolean[] isLoadShowArr, BaseActivity baseActivity) {
        this.app = app;
        this.isLoadShowArr = isLoadShowArr;
        this.baseActivity = baseActivity;
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        if (isLoadShowArr[0] && (app.maxInterstitialAd != null && app.maxInterstitialAd.isReady() && baseActivity != null)) {
            isLoadShowArr[0] = false;
            app.maxInterstitialAd.showAd(baseActivity);
        }
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        if (app.maxInterstitialAd != null) app.maxInterstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public final void onAdLoadFailed(String s, MaxError maxError) {
        if (app.firebaseAnalytics != null) {
            Bundle bundle = AppHelpers.bundleOf("action", "load_ads");
            bundle.putString("code", String.valueOf(maxError.getCode()));
            bundle.putString("source", "applovin");
            app.firebaseAnalytics.logEvent("ads_error", bundle);
        }
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

    }
}
