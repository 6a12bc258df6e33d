/*
 * Follows one shown app-open ad for App.showAppOpenAd. Dismissal or a failure to show discards the
 * manager's ad and starts a new load with the stored activity. A successful show records the
 * current time under lastTimeShowAppOpen, which App compares against its 15-minute gap. Clicks and
 * impressions are ignored.
 */
package com.belmevex.mytest.application;

import android.app.Activity;
import android.content.SharedPreferences;

import com.belmevex.mytest.utils.helper.PreferenceHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.belmevex.mytest.utils.AppHelpers;

class AppOpenContentCallback extends FullScreenContentCallback {
    public final AppOpenAdManager appOpenAdManager;
    public final Activity activity;

    public AppOpenContentCallback(AppOpenAdManager appOpenAdManager, Activity activity) {
        this.appOpenAdManager = appOpenAdManager;
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared before loading so App cannot show it again; loadAd then fetches a
        // replacement unless one is already loading.
        this.appOpenAdManager.appOpenAd = null;
        this.appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.appOpenAdManager.appOpenAd = null;
        this.appOpenAdManager.loadAd(activity);
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        PreferenceHelper config = appOpenAdManager.config;
        if (config != null) {
            long currentTimeMillis = System.currentTimeMillis();
            SharedPreferences sharedPreferences = config.sharedPreferences;
            if (sharedPreferences != null) {
                AppHelpers.putLong(sharedPreferences, "lastTimeShowAppOpen", currentTimeMillis);
            }
        }
    }

    @Override
    public final void onAdClicked() {

    }

    @Override
    public final void onAdImpression() {

    }

}
