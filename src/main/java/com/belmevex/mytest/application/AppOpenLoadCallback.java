/*
 * Finishes a load started by AppOpenAdManager.loadAd. On success it stores the ad and stamps its
 * load time, and in both outcomes it clears isLoading so the next loadAd call can run. A failure
 * leaves any previous ad in place.
 */
package com.belmevex.mytest.application;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenAdManager appOpenAdManager;

    public AppOpenLoadCallback(AppOpenAdManager appOpenAdManager) {
        this.appOpenAdManager = appOpenAdManager;
    }

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        appOpenAdManager.appOpenAd = ad;
        appOpenAdManager.isLoading = false;
        appOpenAdManager.loadTime = (new Date()).getTime();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        appOpenAdManager.isLoading = false;
    }
}
