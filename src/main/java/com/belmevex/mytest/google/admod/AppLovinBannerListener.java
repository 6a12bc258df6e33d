/*
 * Listens to an AppLovin MAX banner, the last network the fallback chain tries. A load applies the
 * banner height to the container. A click stores the current time under the time key and posts a
 * RemoveAdsEvent, as the AdMob and Pangle listeners do. Failures and other events are ignored.
 */
package com.belmevex.mytest.google.admod;

import android.content.SharedPreferences;
import android.widget.LinearLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.belmevex.mytest.utils.helper.PreferenceHelper;

import org.greenrobot.eventbus.EventBus;
import com.belmevex.mytest.utils.AppHelpers;

class AppLovinBannerListener implements MaxAdViewAdListener {
    public final BannerAdManager manager;
    public final LinearLayout container;

    public AppLovinBannerListener(BannerAdManager manager, LinearLayout container) {
        this.manager = manager;
        this.container = container;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        BannerAdManager.applyBannerHeight(manager, container);
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
        PreferenceHelper settings = manager.settings;
        long currentTimeMillis = System.currentTimeMillis();
        SharedPreferences sharedPreferences = settings.sharedPreferences;
        if (sharedPreferences != null) {
            AppHelpers.putLong(sharedPreferences, "time", currentTimeMillis);
        }
        EventBus.getDefault().post(new RemoveAdsEvent());
    }

    /**
     * No further network is requested when the AppLovin load fails, so the container stays empty.
     */
    @Override public final void onAdLoadFailed(String adUnitId, MaxError error) {}
    @Override public final void onAdDisplayed(MaxAd ad) {}
    @Override public final void onAdHidden(MaxAd ad) {}
    @Override public final void onAdExpanded(MaxAd ad) {}
    @Override public final void onAdCollapsed(MaxAd ad) {}
    @Override public final void onAdDisplayFailed(MaxAd ad, MaxError error) {}
}
